/*
 * Holds a position fix (latitude, longitude, altitude, accuracy and time) plus address, name,
 * origin and destination points and a duration; address and name start empty.
 */
package com.sellelor.uc.biz.conf;

/**
 * 类描述：位置信息<br>
 */
public class LocationInfo {
    public double latitude;
    public double longitude;
    public double altitude;
    public double accuracy;
    public long timestamp;
    public String address = "";
    public String name = "";
    public String originDesc;
    public double originLat;
    public double originLng;
    public String destDesc;
    public double destLat;
    public double destLng;
    public long duration;
}
