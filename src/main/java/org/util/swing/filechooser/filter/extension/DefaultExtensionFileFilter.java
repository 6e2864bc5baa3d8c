/*
 * Accepts directories, plus files whose extension appears in a fixed list, and appends the first
 * listed extension to a file. The description is built once at construction. It either is the
 * given text or, when requested, that text followed by the extensions written as wildcards. The
 * extension list is copied into an immutable list, so later changes to the caller's array have no
 * effect.
 */
package org.util.swing.filechooser.filter.extension;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.util.io.FileNameUtils;

public final class DefaultExtensionFileFilter extends ExtensionFileFilter {
    private final String description;

    private final List<String> extensions;

    public DefaultExtensionFileFilter(String description, String extension) {
        this(description, extension, true);
    }

    /**
     * Passing a single string resolves to the single-extension constructor; two or more strings
     * land here.
     */
    public DefaultExtensionFileFilter(String description, String... extensions) {
        this(description, extensions, true);
    }

    public DefaultExtensionFileFilter(String description, String extension,
      boolean addExtensionToDescription) {
        this(description, new String[] {extension}, addExtensionToDescription);
    }

    public DefaultExtensionFileFilter(String description, String[] extensions,
      boolean addExtensionToDescription) {
        // Guava's ImmutableList.copyOf throws NullPointerException if any extension is null.
        this.description = buildDescription(description, ImmutableList.copyOf(extensions),
          addExtensionToDescription);
        this.extensions = ImmutableList.copyOf(extensions);
    }

    @Override
    public boolean accept(File fileToAccept) {
        // The extension is read from the lowercased absolute path, so "Report.CSV" yields "csv".
        // It matches only if the extensions were given in lowercase.
        return fileToAccept.isDirectory() ? true :
          Iterables.contains(extensions,
            FilenameUtils.getExtension(fileToAccept.getAbsolutePath().toLowerCase()));
    }

    @Override
    public File appendExtension(File file) {
        // Always uses the first listed extension; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return FileNameUtils.addExtensionToFile(file, extensions.get(0));
    }

    private static String buildDescription(String description, Iterable<String> extensions,
      boolean addExtensionToDescription) {
        // For example, "Images" with png and jpg gives "Images (*.png, *.jpg)".
        return addExtensionToDescription ? String.format("%s (%s)", description,
          Joiner.on(", ").join(wildcardExtensions(extensions))) : description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    private static Iterable<String> wildcardExtensions(Iterable<String> extensions) {
        // Guava's Iterables.transform returns a lazy view; Joiner consumes it once in
        // buildDescription.
        return Iterables.transform(extensions, new Function<String, String>() {
            @Override
            public String apply(String extension) {
                return String.format("*.%s", extension);
            }
        });
    }
}
