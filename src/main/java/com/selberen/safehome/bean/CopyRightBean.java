/*
 * Reaching the text takes three calls, getResults, getCopyright and then getContents. None of
 * these fields is ever assigned in this class, so any level may still be null when read.
 */
package com.selberen.safehome.bean;

/**
 * Reply to GetCopyrightDetail: the text sits in Results.Copyright.Contents.
 */
public class CopyRightBean extends BaseBean {

    private ResultsBean Results;

    public ResultsBean getResults() {
        return Results;
    }

    public static class ResultsBean {

        private CopyrightBean Copyright;

        public CopyrightBean getCopyright() {
            return Copyright;
        }

        public static class CopyrightBean {

            private String Contents;

            public String getContents() {
                // Callers should check each level for null before taking this value.
                return Contents;
            }
        }
    }
}
