package org.util.jdesktop.swingx.net;

import java.awt.Desktop;
import java.net.URI;

import org.jdesktop.swingx.hyperlink.HyperlinkAction;

/**
 * A hyperlink action named by its URI: performing it opens the desktop's mail program for a
 * mailto: URI and its browser otherwise.
 */
public class LinkAction extends HyperlinkAction {

    public LinkAction(URI uri) {
        super(uri, "mailto".equalsIgnoreCase(uri.getScheme()) ? Desktop.Action.MAIL : Desktop.Action.BROWSE);
    }
}
