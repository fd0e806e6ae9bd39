// Stand-in for the rxdownload3 library's Status: a mission's state (this base type: not done).
package zlc.season.rxdownload3.core;

public class Status {
}
