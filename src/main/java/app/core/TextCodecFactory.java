/*
 * Creates token parsers for byte arrays and strings, and byte writers for output streams. Each is
 * built on an IoContext whose buffer pool is cached per thread through a soft reference. Every
 * factory owns two clock-seeded symbol tables: parsers receive child tables of the char table, or
 * the byte table for byte input. The feature masks come from defaults that the static block
 * computes once.
 */
package app.core;

import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.lang.ref.SoftReference;

public final class TextCodecFactory implements Serializable {

   /**
    * Both tables are transient, so Java serialization skips them; readResolve builds them anew.
    */
   public final transient CharSymbolTable symbolTable;
   public final transient ByteSymbolTable bufferRecycler;
   /**
    * readFeatures holds the enum-derived mask, writeFeatures the parser defaults, and
    * formatFeatures the generator defaults.
    */
   public final int readFeatures;
   public final int writeFeatures;
   public final int formatFeatures;
   public final SerializedText characterEscapes;

   public static final int DEFAULT_READ_FEATURES;
   public static final int DEFAULT_WRITE_FEATURES;
   public static final int DEFAULT_FORMAT_FEATURES;
   public static final SerializedText DEFAULT_CHARACTER_ESCAPES;
   public static final ThreadLocal REF_CACHE;

   public TextCodecFactory() {
      // both symbol tables are seeded from the current time, folded to an int with the low bit set
      long charSeedTime = System.currentTimeMillis();
      CharSymbolTable bootstrap = CharSymbolTable.BOOTSTRAP;
      // For a time of 0x100000002, the halves 2 and 1 sum to 3, and OR with 1 leaves 3; an even
      // sum such as 4 becomes 5.
      this.symbolTable = new CharSymbolTable(null, -1, bootstrap.symbols, bootstrap.buckets, bootstrap.size,
            (int)charSeedTime + (int)(charSeedTime >>> 32) | 1, bootstrap.longestCollision);
      long byteSeedTime = System.currentTimeMillis();
      this.bufferRecycler = new ByteSymbolTable((int)byteSeedTime + (int)(byteSeedTime >>> 32) | 1);
      this.readFeatures = DEFAULT_READ_FEATURES;
      this.writeFeatures = DEFAULT_WRITE_FEATURES;
      this.formatFeatures = DEFAULT_FORMAT_FEATURES;
      this.characterEscapes = DEFAULT_CHARACTER_ESCAPES;
   }

   // Every factory holds the default features, so a fresh one stands for the one that was read.
   private Object readResolve() {
      return new TextCodecFactory();
   }

   public static IoContext acquireContext(Object source, boolean managed) {
      ThreadLocal cache = REF_CACHE;
      // A missing reference and one cleared by the garbage collector both lead to a new pool,
      // which is then stored for this thread.
      SoftReference reference = (SoftReference)cache.get();

      BufferPool pool;
      if (reference == null) {
         pool = null;
      } else {
         pool = (BufferPool)reference.get();
      }

      if (pool == null) {
         pool = new BufferPool();
         cache.set(new SoftReference(pool));
      }

      return new IoContext(pool, source, managed);
   }

   public final ByteTokenWriter createGenerator(OutputStream stream) {
      IoContext context = acquireContext(stream, false);
      context.encoding = 1;
      ByteTokenWriter writer = new ByteTokenWriter(context, this.formatFeatures, stream);
      SerializedText escapes = this.characterEscapes;
      // The escapes are compared by identity, so only a different instance replaces the writer's
      // rootValueSeparator.
      if (escapes != DEFAULT_CHARACTER_ESCAPES) {
         writer.rootValueSeparator = escapes;
      }

      return writer;
   }

   public final TokenParser createParserFromBytes(byte[] bytes) {
      IoContext context = acquireContext(bytes, true);
      // The whole array is the input; a null array fails at bytes.length after the context is
      // built.
      return new ByteSourceDetector(context, bytes, bytes.length).constructParser(this.writeFeatures, this.bufferRecycler, this.symbolTable, this.readFeatures);
   }

   public final CharTokenParser createParserFromString(String text) {
      int length = text.length();
      CharSymbolTable symbols = this.symbolTable;
      // Strings longer than 32768 chars are read through a StringReader, and shorter ones are
      // copied into a pooled char buffer; for example, 40000 chars take the reader path and 100
      // chars are copied.
      if (length > 32768) {
         StringReader reader = new StringReader(text);
         IoContext readerContext = acquireContext(reader, false);
         return new CharTokenParser(readerContext, this.writeFeatures, reader, symbols.makeChild(this.readFeatures));
      } else {
         IoContext context = acquireContext(text, true);
         // Guards against allocating a second token buffer on the same context.
         if (context.tokenBuffer != null) {
            throw new IllegalStateException("Trying to call same allocXxx() method second time");
         } else {
            char[] buffer = ((BufferPool)context.bufferPool).allocCharBuffer(0, length);
            context.tokenBuffer = buffer;
            text.getChars(0, length, buffer, 0);
            CharSymbolTable child = symbols.makeChild(this.readFeatures);
            int parserFeatures = this.writeFeatures;
            return new CharTokenParser(context, parserFeatures, child, buffer, length, true);
         }
      }
   }

   static {
      // The read default sets one bit per value from Util.enumValues(3), at that value's ordinal;
      // for example, ordinals 0, 1 and 3 give the mask 0b1011, which is 11.
      int[] factoryFeatures = Util.enumValues(3);
      int factoryMask = 0;
      for (int feature : factoryFeatures) {
         factoryMask |= 1 << Util.ordinal(feature);
      }

      DEFAULT_READ_FEATURES = factoryMask;
      ParserFeature[] parserFeatures = ParserFeature.values();
      int parserMask = 0;

      // The parser and generator defaults OR together the masks of every feature whose
      // enabledByDefault is true.
      for (ParserFeature feature : parserFeatures) {
         if (feature.enabledByDefault) {
            parserMask |= feature.mask;
         }
      }

      DEFAULT_WRITE_FEATURES = parserMask;
      GeneratorFeature[] generatorFeatures = GeneratorFeature.values();
      int generatorMask = 0;

      for (GeneratorFeature feature : generatorFeatures) {
         if (feature.enabledByDefault) {
            generatorMask |= feature.mask;
         }
      }

      DEFAULT_FORMAT_FEATURES = generatorMask;
      DEFAULT_CHARACTER_ESCAPES = FailureResult.NULL_RESULT;
      REF_CACHE = new ThreadLocal();
   }
}
