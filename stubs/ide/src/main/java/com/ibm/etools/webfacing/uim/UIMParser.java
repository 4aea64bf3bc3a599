/*
 * Stand-in for the UIM conversion engine, which turns the help panel groups of UIM source into
 * help pages. It reads the tags of a source: a colon, the tag name, its attributes up to the period, and
 * the text up to the next tag.
 */
package com.ibm.etools.webfacing.uim;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIMParser implements IParser {

    private static final Pattern TAG = Pattern.compile(":([A-Za-z]+)([^.]*)\\.([^:]*)");

    public void parse(String fileName, IConverter converter, IValidator validator) throws IOException {
        String source = new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8);
        for (Matcher tag = TAG.matcher(source); tag.find();) {
            String message = validator.check(tag.group(1).toUpperCase());
            if (message != null)
                converter.getConversionStatus().getMessages().add(message);
            converter.tag(tag.group(1).toUpperCase(), tag.group(2).trim(), tag.group(3).trim());
        }
    }
}
