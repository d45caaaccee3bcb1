/*
 * Pairs an id and a name with a list of ListsDTO entries, each holding an id, title, thumb and
 * content as text. There is no logic; lists is null until set, so code iterating it must guard
 * against null. Unlike most beans here it does not implement Serializable, so it cannot go into a
 * Java-serialized payload as is.
 */
package com.ixvera.yingepin.bean;

import java.util.List;

/**
 * 帮助中心：一个分类与它的问题
 */
public class HelpBean {

    private String id;
    private String name;
    private List<ListsDTO> lists;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListsDTO> getLists() {
        return lists;
    }

    public void setLists(List<ListsDTO> lists) {
        this.lists = lists;
    }

    /**
     * Static nested, so entries can be created without an outer HelpBean instance.
     */
    public static class ListsDTO {
        private String id;
        private String title;
        private String thumb;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
