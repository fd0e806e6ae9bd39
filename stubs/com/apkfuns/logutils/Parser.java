// Stand-in for the apkfuns logutils library's Parser: turns an object of one class into log text.
package com.apkfuns.logutils;

public interface Parser<T> {
    String a = System.getProperty("line.separator");

    Class<T> parseClassType();

    String parseString(T t);
}
