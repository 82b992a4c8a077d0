/*
 * Loads a model index once, while constructing, from the XML resource
 * GeneratedModelIndexFactory.xml next to this class, then returns that same index from every
 * newModelIndex call. The resource is read as UTF-8, labelled with its name by SourceReader,
 * parsed by XmlModelIndexFactory and passed through DefaultModelIndexFactory.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.coral.model.DefaultModelIndexFactory;
import com.amazon.coral.model.ModelIndex;
import com.amazon.coral.model.ModelIndexFactory;
import com.amazon.coral.model.xml.SourceReader;
import com.amazon.coral.model.xml.XmlModelIndexFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class GeneratedModelIndexFactory implements ModelIndexFactory {
    private final ModelIndex modelIndex;

    @Override
    public ModelIndex newModelIndex() {
        // Every caller gets the same stored instance; no new index is built per call.
        return modelIndex;
    }

    public GeneratedModelIndexFactory() throws IOException {
        final URL url =
                GeneratedModelIndexFactory.class.getResource("GeneratedModelIndexFactory.xml");
        // getResource yields null when the resource is missing, so construction fails here instead
        // of leaving a null index.
        if (url == null) {
            throw new NullPointerException("Unable to load XML model GeneratedModelIndexFactory.xml");
        }
        // The stream closes when this block ends, so the index must be fully built inside it.
        try (InputStream i = url.openStream()) {
            final Reader in =
                    new SourceReader("GeneratedModelIndexFactory.xml", new InputStreamReader(i, StandardCharsets.UTF_8));
            this.modelIndex =
                    new DefaultModelIndexFactory(
                            new XmlModelIndexFactory(
                                    new Reader[]{in}))
                            .newModelIndex();
        }
    }

}
