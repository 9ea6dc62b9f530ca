/*
 * Holds one newspaper or channel as plain strings plus an integer id. Each constructor chains to
 * the next shorter one and adds its own fields, so any field a constructor does not set stays
 * null, and id stays 0.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv.models;

/**
 * A row of the newspapers table, or a live TV channel (name, url and status only).
 */
public class NewsPaper {
    /**
     * Only the seven-argument constructor sets id, and this class gives it no getter.
     */
    int id;
    String name;
    String url;
    String status;
    String epaperurl;
    String epaperstatus;
    /**
     * The list shows the new marker when this is "Y" in either case; "N", null, "NA" and the empty
     * string hide it, as AdaptersTest checks.
     */
    String is_new;

    public NewsPaper(String name, String url, String status) {
        this.name = name;
        this.url = url;
        this.status = status;
    }

    public NewsPaper(String name, String url, String status, String epaperurl, String epaperstatus, String is_new) {
        this(name, url, status);
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
        this.is_new = is_new;
    }

    public NewsPaper(int id, String name, String url, String status, String epaperurl, String epaperstatus, String is_new) {
        this(name, url, status, epaperurl, epaperstatus, is_new);
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getEpaperurl() {
        return epaperurl;
    }

    public String getEpaperstatus() {
        return epaperstatus;
    }

    public String getIs_new() {
        return is_new;
    }
}
