/*
 * Immutable pair of a video's title and its files, with one VimeoFileSubData per resolution.
 */
package com.drasavik.storydownloader.model;

import java.util.List;

/**
 * A Vimeo video as its player config describes it: the title and one entry per file.
 */
public class VimeoFileData {
    private final String fileanme;
    private final List<VimeoFileSubData> vimeoDownloadFileSubDataList;

    /**
     * The list is stored as passed, not copied, so later changes made by the caller show through
     * the getter.
     */
    public VimeoFileData(String fileanme, List<VimeoFileSubData> vimeoDownloadFileSubDataList) {
        this.fileanme = fileanme;
        this.vimeoDownloadFileSubDataList = vimeoDownloadFileSubDataList;
    }

    public String getFileanme() {
        return fileanme;
    }

    public List<VimeoFileSubData> getVimeoDownloadFileSubDataList() {
        return vimeoDownloadFileSubDataList;
    }
}
