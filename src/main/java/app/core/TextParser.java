/*
 * Base for text parsers. parse decodes a whole string into a ParsedValue through a ParserDecoder,
 * starting from DescriptorRegistry.ROOT, and then requires that no input remains. DEFAULT_FORMAT
 * is one shared instance built with a fixed FormatConfig and an empty module registry.
 */
package app.core;

public abstract class TextParser
{
    public static final JsonFormat DEFAULT_FORMAT;
    public final FormatConfig config;
    public final TypedWrapper cache;
    public final TypeResolver typeResolver;
    
    static {
        DEFAULT_FORMAT = new JsonFormat(new FormatConfig(false, true, "    ", "type", true, DiscriminatorMode.POLYMORPHIC), ModuleRegistry.EMPTY);
    }
    
    public TextParser(final FormatConfig config, final TypeResolver typeResolver) {
        this.config = config;
        this.typeResolver = typeResolver;
        this.cache = new TypedWrapper(14);
    }
    
    /**
     * The string must hold exactly one value. Extra trailing content is reported through
     * JsonReader.fail.
     */
    public final ParsedValue parse(final String s) {
        Preconditions.checkNotNullParameter(s, "string");
        final DescriptorRegistry root = DescriptorRegistry.ROOT;
        final JsonReader jsonReader = new JsonReader(s);
        final ParserDecoder parserDecoder = new ParserDecoder(this, ParseMode.OBJ, jsonReader, DescriptorRegistry.ELEMENT);
        final Object value = parserDecoder.decode(root);
        final int token = jsonReader.peekToken();
        // Anything other than token 10 after the value counts as trailing input. The error names
        // the character at position - 1.
        if (token == 10) {
            return (ParsedValue)value;
        }
        JsonReader.fail(jsonReader, "Expected EOF after parsing, but had " + s.charAt(jsonReader.position - 1) + " instead", 0, 6);
        throw null;
    }
}
