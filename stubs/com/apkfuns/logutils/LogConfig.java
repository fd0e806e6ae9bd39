// Stand-in for the apkfuns logutils library's LogConfig: the parsers that turn objects into log text.
package com.apkfuns.logutils;

import java.util.ArrayList;
import java.util.List;

public class LogConfig {
    final List<Parser> parsers = new ArrayList<>();

    public LogConfig addParserClass(Class<? extends Parser> parserClass) {
        try {
            parsers.add(parserClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
