/*
 * An immutable value built once per reply; AsrManager passes only text and eof on to its listener,
 * while json keeps the full reply for anyone who needs other fields.
 */
package asr;

/**
 * One recognition reply: the whole reply JSON, its text, and whether the text is final.
 */
public class AsrResult {
    private final String json;
    private final String text;
    private final boolean eof;

    public AsrResult(String json, String text, boolean eof) {
        this.json = json;
        this.text = text;
        this.eof = eof;
    }

    public String getJson() {
        return json;
    }

    public String getText() {
        return text;
    }

    public boolean isEof() {
        return eof;
    }
}
