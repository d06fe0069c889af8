// Part of the AMap search stand-in (not an AMap class): the small fixed list of places that its geocode and POI searches answer from, in place of AMap's web service.
package com.amap.api.services.core;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class LocalPlaces {

    /** One place and the area it lies in. */
    public static final class Place {
        public final String id;
        public final String name;
        /** the POI type searches filter on, e.g. 公司 */
        public final String type;
        public final String address;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String township;
        public final LatLonPoint point;

        Place(String id, String name, String type, String address, String province, String city, String cityCode,
              String district, String township, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.address = address;
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.township = township;
            point = new LatLonPoint(latitude, longitude);
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, point, name, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setAdName(district);
            return item;
        }
    }

    /** around the stand-in location client's default position, plus one place in another city */
    public static final List<Place> ALL = Arrays.asList(
            new Place("P001", "示例科技有限公司", "公司", "示例路1号", "安徽省", "合肥市", "0551", "蜀山区", "示例街道", 31.8210, 117.2275),
            new Place("P002", "创新软件公司", "公司", "示例路8号", "安徽省", "合肥市", "0551", "蜀山区", "示例街道", 31.8225, 117.2290),
            new Place("P003", "翠竹园小区", "住宅区", "示例路20号", "安徽省", "合肥市", "0551", "蜀山区", "示例街道", 31.8190, 117.2260),
            new Place("P004", "第一实验学校", "学校", "学府路5号", "安徽省", "合肥市", "0551", "蜀山区", "示例街道", 31.8240, 117.2250),
            new Place("P005", "创新大厦", "楼宇", "示例路15号", "安徽省", "合肥市", "0551", "蜀山区", "示例街道", 31.8200, 117.2300),
            new Place("P006", "万象商场", "商场", "商业街3号", "安徽省", "合肥市", "0551", "蜀山区", "示例街道", 31.8180, 117.2285),
            new Place("P101", "示例中心大厦", "楼宇", "示例大街9号", "北京市", "北京市", "010", "东城区", "示例街道", 39.9090, 116.3980));

    private LocalPlaces() {
    }

    public static float distance(LatLonPoint from, LatLonPoint to) {
        return CoordinateConverter.calculateLineDistance(new DPoint(from.getLatitude(), from.getLongitude()),
                new DPoint(to.getLatitude(), to.getLongitude()));
    }

    /** The place nearest to this point. */
    public static Place nearest(LatLonPoint point) {
        return ALL.stream().min(Comparator.comparingDouble(place -> distance(point, place.point))).get();
    }

    /** Places matching every given condition (a null or empty condition matches all), nearest first when a centre is given. */
    public static List<Place> find(String keyword, String type, String cityCode, LatLonPoint center, int radiusMeters) {
        List<Place> found = new ArrayList<>();
        for (Place place : ALL) {
            boolean matches = (isEmpty(keyword) || place.name.contains(keyword) || place.address.contains(keyword))
                    && (isEmpty(type) || Arrays.asList(type.split("\\|")).contains(place.type))
                    && (isEmpty(cityCode) || cityCode.equals(place.cityCode) || cityCode.equals(place.city))
                    && (center == null || distance(center, place.point) <= radiusMeters);
            if (matches) {
                found.add(place);
            }
        }
        if (center != null) {
            found.sort(Comparator.comparingDouble(place -> distance(center, place.point)));
        }
        return found;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
