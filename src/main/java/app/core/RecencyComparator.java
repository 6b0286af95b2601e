/*
 * Orders TimedEntry values by a rank derived from each entry's resolved timestamp, the reference
 * time held in maxAgeMillis and the policy's threshold, comparing the ranks in reversed argument
 * order.
 */
package app.core;

import java.util.Comparator;

public final class RecencyComparator implements Comparator {
   public final long maxAgeMillis;

   public final RecencyPolicy policy;

   public RecencyComparator(long maxAgeMillis, RecencyPolicy policy) {
      this.maxAgeMillis = maxAgeMillis;
      this.policy = policy;
   }

   @Override
   public final int compare(Object first, Object second) {
      TimedEntry right = (TimedEntry) second;
      TimestampResolver.INSTANCE.getClass();
      RecencyPolicy policy = this.policy;
      Long timestamp = TimestampResolver.resolve(right, policy);
      int firstRank = 3;
      long reference = this.maxAgeMillis;
      long threshold = policy.thresholdMillis;
      Integer secondRank;
      // Rank is 0 when the timestamp exceeds the reference by more than the threshold, 1 when it
      // trails it by more, 2 when no timestamp resolves, and 3 otherwise; with reference 1000 and
      // threshold 100, timestamps 1200, 850 and 950 rank 0, 1 and 3.
      if (timestamp != null && timestamp - reference > threshold) {
         secondRank = 0;
      } else {
         timestamp = TimestampResolver.resolve(right, policy);
         if (timestamp != null && reference - timestamp > threshold) {
            secondRank = 1;
         } else if (TimestampResolver.resolve(right, policy) == null) {
            secondRank = 2;
         } else {
            secondRank = 3;
         }
      }

      TimedEntry left = (TimedEntry) first;
      Long firstTimestamp = TimestampResolver.resolve(left, policy);
      if (firstTimestamp != null && firstTimestamp - reference > threshold) {
         firstRank = 0;
      } else {
         firstTimestamp = TimestampResolver.resolve(left, policy);
         if (firstTimestamp != null && reference - firstTimestamp > threshold) {
            firstRank = 1;
         } else if (TimestampResolver.resolve(left, policy) == null) {
            firstRank = 2;
         }
      }

      // The second entry's rank is passed first, which reverses the order that comparing first
      // against second would give.
      return SerializerFactory.compareValues(secondRank, firstRank);
   }
}
