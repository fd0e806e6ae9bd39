// Stand-in for the rxdownload3 library's Mission: url, saveName and savePath of one download.
package zlc.season.rxdownload3.core;

public class Mission {
    public final String url, saveName, savePath;
    public final Boolean rangeFlag;
    public final boolean overwrite;

    public Mission(String url, String saveName, String savePath, Boolean rangeFlag, boolean overwrite) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
        this.rangeFlag = rangeFlag;
        this.overwrite = overwrite;
    }

    public String e() {
        return savePath;
    }
}
