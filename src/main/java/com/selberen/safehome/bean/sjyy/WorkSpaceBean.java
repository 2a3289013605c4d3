/*
 * Describes sets of map points in a nested tree. Results holds a list of WorkAreaOneselfBean, and
 * each of those holds two point lists, MapPoints and BufferMapPoints. Reaching the points means
 * walking getResults().getWorkAreaOneself().get(i).getMapPoints() or getBufferMapPoints(), and
 * every step can be null because no field is given a default. The class extends BaseBean and adds
 * an untyped Page slot, and every accessor only reads or writes its own field.
 */
package com.selberen.safehome.bean.sjyy;

import com.selberen.safehome.bean.BaseBean;

import java.util.List;

public class WorkSpaceBean extends BaseBean {

    /**
     * Page is typed Object, so a reader must check its runtime type before casting.
     */
    private Object Page;
    private ResultsBean Results;

    public Object getPage() {
        return Page;
    }

    public void setPage(Object Page) {
        this.Page = Page;
    }

    public ResultsBean getResults() {
        return Results;
    }

    public void setResults(ResultsBean Results) {
        this.Results = Results;
    }

    /**
     * These are static nested types, so each level can be created without an instance of the
     * enclosing class.
     */
    public static class ResultsBean {
        private List<WorkAreaOneselfBean> WorkAreaOneself;

        public List<WorkAreaOneselfBean> getWorkAreaOneself() {
            return WorkAreaOneself;
        }

        public void setWorkAreaOneself(List<WorkAreaOneselfBean> WorkAreaOneself) {
            this.WorkAreaOneself = WorkAreaOneself;
        }

        public static class WorkAreaOneselfBean {
            private List<MapPointsBean> MapPoints;
            /**
             * The two lists are set separately. Nothing ties a buffer point to a map point or
             * requires the two lists to have the same length.
             */
            private List<BufferMapPointsBean> BufferMapPoints;

            public List<MapPointsBean> getMapPoints() {
                return MapPoints;
            }

            public void setMapPoints(List<MapPointsBean> MapPoints) {
                this.MapPoints = MapPoints;
            }

            public List<BufferMapPointsBean> getBufferMapPoints() {
                return BufferMapPoints;
            }

            public void setBufferMapPoints(List<BufferMapPointsBean> BufferMapPoints) {
                this.BufferMapPoints = BufferMapPoints;
            }

            /**
             * MapPointsBean and BufferMapPointsBean have the same six fields but are distinct
             * types. A list of one cannot be assigned to the other, so shared handling must be
             * written for each type or must convert between them.
             */
            public static class MapPointsBean {

                private String BodyID;
                /**
                 * PointNumber is a primitive int that reads 0 when unset. The list order is
                 * whatever was stored, because nothing here sorts by this field.
                 */
                private int PointNumber;
                private String pointArea;
                private String pointType;
                /**
                 * Latitude and Longitude are strings, so a caller that needs numbers must parse
                 * them. Double.parseDouble throws NumberFormatException on text such as "abc" and
                 * NullPointerException on null.
                 */
                private String Latitude;
                private String Longitude;

                public String getBodyID() {
                    return BodyID;
                }

                public void setBodyID(String BodyID) {
                    this.BodyID = BodyID;
                }

                public int getPointNumber() {
                    return PointNumber;
                }

                public void setPointNumber(int PointNumber) {
                    this.PointNumber = PointNumber;
                }

                public String getPointArea() {
                    return pointArea;
                }

                public void setPointArea(String pointArea) {
                    this.pointArea = pointArea;
                }

                public String getPointType() {
                    return pointType;
                }

                public void setPointType(String pointType) {
                    this.pointType = pointType;
                }

                public String getLatitude() {
                    return Latitude;
                }

                public void setLatitude(String Latitude) {
                    this.Latitude = Latitude;
                }

                public String getLongitude() {
                    return Longitude;
                }

                public void setLongitude(String Longitude) {
                    this.Longitude = Longitude;
                }
            }

            public static class BufferMapPointsBean {

                private String BodyID;
                /**
                 * As in MapPointsBean, this reads 0 when unset and does not decide the order of
                 * the list.
                 */
                private int PointNumber;
                private String pointArea;
                private String pointType;
                /**
                 * These coordinates are also strings and need the same parsing before they can be
                 * used as numbers.
                 */
                private String Latitude;
                private String Longitude;

                public String getBodyID() {
                    return BodyID;
                }

                public void setBodyID(String BodyID) {
                    this.BodyID = BodyID;
                }

                public int getPointNumber() {
                    return PointNumber;
                }

                public void setPointNumber(int PointNumber) {
                    this.PointNumber = PointNumber;
                }

                public String getPointArea() {
                    return pointArea;
                }

                public void setPointArea(String pointArea) {
                    this.pointArea = pointArea;
                }

                public String getPointType() {
                    return pointType;
                }

                public void setPointType(String pointType) {
                    this.pointType = pointType;
                }

                public String getLatitude() {
                    return Latitude;
                }

                public void setLatitude(String Latitude) {
                    this.Latitude = Latitude;
                }

                public String getLongitude() {
                    return Longitude;
                }

                public void setLongitude(String Longitude) {
                    this.Longitude = Longitude;
                }
            }
        }
    }
}
