/*
 * Declares the weather service's three calls once, as Iface, and wires both ends of it. Client
 * turns each call into a named call through ServiceClient.call, passing the expected result type.
 * Processor registers each name with a lambda that casts the received argument array back to the
 * Iface parameter types and calls the implementation it was given. A call reaches its method only
 * when the name, the argument order and the types match across Iface, Client and Processor.
 */
package com.nq.interfaces.weather;

import java.util.List;

import com.nq.interfaces.ServiceClient;
import com.nq.interfaces.ServiceProcessor;
import com.nq.interfaces.userinfo.UserInfo;

import org.apache.thrift.protocol.TProtocol;

/**
 * The weather service: the weather of a city (by id, or of the city nearest a point), the cities
 * matching a keyword, and the city nearest a point.
 */
public class WeatherService {

    public interface Iface {
        TWeather getWeather(UserInfo clientInfo, String cityId, double lat, double lon, int days, int hours);

        List<City> getCities(UserInfo clientInfo, String keyword);

        City getCity(UserInfo clientInfo, double lat, double lon);
    }

    public static class Client extends ServiceClient implements Iface {
        public Client(TProtocol prot) {
            super(prot);
        }

        public TWeather getWeather(UserInfo clientInfo, String cityId, double lat, double lon, int days, int hours) {
            return (TWeather) call("getWeather", TWeather.class, clientInfo, cityId, lat, lon, days, hours);
        }

        @SuppressWarnings("unchecked")
        public List<City> getCities(UserInfo clientInfo, String keyword) {
            // Unlike the other two calls, this passes the element type as a one-element Class
            // array rather than a single class. The unchecked cast depends on call returning a
            // List for it.
            return (List<City>) call("getCities", new Class[] {City.class}, clientInfo, keyword);
        }

        public City getCity(UserInfo clientInfo, double lat, double lon) {
            return (City) call("getCity", City.class, clientInfo, lat, lon);
        }
    }

    public static class Processor extends ServiceProcessor {
        public Processor(final Iface iface) {
            // The class list after each lambda gives the boxed types in the same order as the
            // indices of a. The casts then unbox into the primitive parameters, so a null Double
            // or Integer would throw NullPointerException.
            add("getWeather", a -> iface.getWeather((UserInfo) a[0], (String) a[1], (Double) a[2], (Double) a[3], (Integer) a[4],
                    (Integer) a[5]), UserInfo.class, String.class, Double.class, Double.class, Integer.class, Integer.class);
            add("getCities", a -> iface.getCities((UserInfo) a[0], (String) a[1]), UserInfo.class, String.class);
            add("getCity", a -> iface.getCity((UserInfo) a[0], (Double) a[1], (Double) a[2]), UserInfo.class, Double.class, Double.class);
        }
    }
}
