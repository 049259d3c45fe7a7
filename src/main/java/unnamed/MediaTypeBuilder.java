package unnamed;

import java.nio.charset.Charset;

/**
 * Builds a Content-Type value: the media type and its charset parameter.
 */
public final class MediaTypeBuilder {
    private final String type;
    private Charset charset;

    public MediaTypeBuilder(String type) {
        this.type = type;
    }

    public MediaTypeBuilder setCharset(Charset charset) {
        this.charset = charset;
        return this;
    }

    /**
     * For example "application/x-www-form-urlencoded; charset=UTF-8".
     */
    public String build() {
        return charset == null ? type : type + "; charset=" + charset.name();
    }
}
