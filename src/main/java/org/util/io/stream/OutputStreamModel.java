package org.util.io.stream;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * An output stream that keeps all text written to it and fires a bound "value" property change
 * with each newly written text. Its methods lock the instance.
 */
public class OutputStreamModel extends OutputStream {

    private final StringBuilder history = new StringBuilder();

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private final CharsetDecoder decoder = Charset.defaultCharset().newDecoder()
            .onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);

    /** The bytes of a character that the last write split, kept for the next write. */
    private ByteBuffer pending = ByteBuffer.allocate(0);

    @Override
    public synchronized void write(int b) {
        write(new byte[] {(byte) b}, 0, 1);
    }

    /**
     * Decodes the bytes with the default charset; a character split across writes is decoded whole.
     */
    @Override
    public synchronized void write(byte[] b, int off, int len) {
        ByteBuffer bytes = ByteBuffer.allocate(pending.remaining() + len).put(pending).put(b, off, len).flip();
        CharBuffer chars = CharBuffer.allocate((int) Math.ceil(bytes.remaining() * decoder.maxCharsPerByte()));
        decoder.decode(bytes, chars, false);
        pending = bytes;
        String text = chars.flip().toString();
        history.append(text);
        changeSupport.firePropertyChange("value", null, text);
    }

    /**
     * All text written so far.
     */
    public synchronized String getHistory() {
        return history.toString();
    }

    public synchronized void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(propertyName, listener);
    }
}
