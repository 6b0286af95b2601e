/*
 * Builds an OutcomeSettings value from an attribution JSON object and stores it in the caller's
 * ValueHolder. Three section readers handle the direct, indirect and unattributed keys, and each
 * writes into holders created here. The holders start at 0 or false, so OutcomeSettings receives
 * those starting values for any field that no reader sets.
 */
package app.core;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class AttributionJsonParser extends LambdaBase implements Consumer {
        public final OutcomeConfigSource source;

        public final ValueHolder result;

        public AttributionJsonParser(ValueHolder result, OutcomeConfigSource source) {
            super(1);
            this.result = result;
            this.source = source;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public final Object accept(@NonNull Object value) {
            JSONObject it = (JSONObject) value;
            // Dereferences source, so a null source fails here with a NullPointerException before
            // any parsing starts.
            source.getClass();
            ValueHolder planDirectM5 = new ValueHolder(0);
            ValueHolder planDirectM14 = new ValueHolder(0);
            ValueHolder planDirectM30 = new ValueHolder(0);
            ValueHolder planDirectA7d = new ValueHolder(0);
            ValueHolder planDirectEnabled = new ValueHolder(false);
            ValueHolder planIndirectEnabled = new ValueHolder(false);
            ValueHolder planUnattributedEnabled = new ValueHolder(false);

            JsonHelper.withObject(it, "direct", new DirectSectionReader(planDirectEnabled));
            // Only the indirect reader receives the four numeric holders, so their values can come
            // from that section alone.
            JsonHelper.withObject(it, "indirect", new IndirectSectionReader(planIndirectEnabled, planDirectM5, planDirectM14, planDirectM30, planDirectA7d));
            JsonHelper.withObject(it, "unattributed", new UnattributedSectionReader(planUnattributedEnabled));

            OutcomeSettings outcomes = new OutcomeSettings(
                    (Integer) planDirectM5.value,
                    (Integer) planDirectM14.value,
                    (Integer) planDirectM30.value,
                    (Integer) planDirectA7d.value,
                    (Boolean) planDirectEnabled.value,
                    (Boolean) planIndirectEnabled.value,
                    (Boolean) planUnattributedEnabled.value
            );
            result.value = outcomes;
            return UnitResult.INSTANCE;
        }
    }
