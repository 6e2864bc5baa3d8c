package org.util.io.stream;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * An output stream that keeps all text written to it and fires a bound "value" property change
 * with each newly written text. Its methods lock the instance.
 */
public class OutputStreamModel extends OutputStream {

    private final StringBuilder history = new StringBuilder();

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    @Override
    public synchronized void write(int b) {
        write(new byte[] {(byte) b}, 0, 1);
    }

    /**
     * Decodes the bytes with the default charset.
     */
    @Override
    public synchronized void write(byte[] b, int off, int len) {
        String text = new String(b, off, len, Charset.defaultCharset());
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
