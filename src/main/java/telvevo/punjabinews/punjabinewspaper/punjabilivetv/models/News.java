package telvevo.punjabinews.punjabinewspaper.punjabilivetv.models;

/**
 * A row of the news table: title, url and status.
 */
public class News {
    String title;
    String url;
    String status;

    /**
     * Fields are set only here; the class has no setters.
     */
    public News(String title, String url, String status) {
        this.title = title;
        this.url = url;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }
}
