// Stand-in for the rxdownload3 library's Succeed: the mission's file is downloaded.
package zlc.season.rxdownload3.core;

public class Succeed extends Status {
}
