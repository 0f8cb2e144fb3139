package com.torvorix.aier.app.doctor.ui.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of articles of a reading category. Same getter style as ArticleClassEntity; the
 * fields stay public because the presenter reads code and message directly.
 */
public class ArticleEntity {

    public String message;
    public String code;
    public int pageCount;
    public List<JsondataEntity> jsondata;

    public String getCode() {
        return code;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<JsondataEntity> getJsondata() {
        return jsondata;
    }

    /**
     * Serializable, because an article goes into the detail page's arguments.
     */
    public static class JsondataEntity implements Serializable {

        private String articleTitle;
        private String articleUrl;
        private String articleImage;

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public String getArticleImage() {
            return articleImage;
        }
    }
}
