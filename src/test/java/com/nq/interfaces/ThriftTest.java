/*
 * Exercises Thrift structs and a service. One test makes a LauncherService call over a loopback
 * socket, one round-trips structs through the binary and tuple protocols, and one reads bytes that
 * carry fields the reader must skip. The in-memory Buffer transport collects written bytes and
 * serves them back after flip(). The fixture builders fill nested structs and a list, so equality
 * checks cover them.
 */
package com.nq.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.launcher.LockerResource;
import com.nq.interfaces.launcher.WebResource;
import com.nq.interfaces.launcher.WidgetResource;
import com.nq.interfaces.userinfo.ActiveResult;
import com.nq.interfaces.userinfo.ClientInfo;
import com.nq.interfaces.userinfo.PointsInfo;
import com.nq.interfaces.userinfo.ServiceInfo;
import com.nq.interfaces.userinfo.TMobileInfo;
import com.nq.interfaces.userinfo.UserInfo;
import com.nq.interfaces.weather.City;
import com.nq.interfaces.weather.DailyForecasts;
import com.nq.interfaces.weather.DayForecast;
import com.nq.interfaces.weather.LunarCalendar;
import com.nq.interfaces.weather.NightWeather;
import com.nq.interfaces.weather.Pm25Info;
import com.nq.interfaces.weather.TWeather;
import com.nq.interfaces.weather.Wind;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.junit.Test;

public class ThriftTest {

    @Test
    public void activateUserCrossesASocketToTheProcessorAndTheResultComesBackWhole() throws Exception {
        // The proxy's handler appends each UserInfo it receives here.
        List<UserInfo> received = new ArrayList<UserInfo>();
        // A dynamic proxy serves as the service, so every Iface method lands in this one handler.
        // The handler takes args[0] as the user and builds the reply from args[1].
        LauncherService.Iface server = (LauncherService.Iface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {LauncherService.Iface.class}, (proxy, method, args) -> {
                    received.add((UserInfo) args[0]);
                    ActiveResult result = new ActiveResult();
                    result.pointsInfo = new PointsInfo();
                    result.pointsInfo.uid = "uid-" + args[1];
                    result.serverRegion = 1;
                    // Assigning the primitive field directly leaves its isset bit clear, so the
                    // bit is set here to have the value written.
                    result.setServerRegionIsSet(true);
                    return result;
                });
        // Port 0 lets the system pick a free port, which is read back through getPort; the socket
        // listens on loopback only.
        TSimpleServer listener = new TSimpleServer(new ServerSocket(0, 5, InetAddress.getLoopbackAddress()),
                new LauncherService.Processor(server));
        listener.serve();
        TSocket transport = new TSocket(new Socket(InetAddress.getLoopbackAddress(), listener.getPort()));
        try {
            LauncherService.Client client = new LauncherService.Client(new TBinaryProtocol(transport));
            UserInfo user = userInfo();

            // The second argument, 0, comes back inside the uid as uid-0.
            ActiveResult result = client.activateUser(user, 0);

            assertEquals("uid-0", result.pointsInfo.uid);
            assertEquals(1, result.serverRegion);
            // Struct equality compares fields, nested structs included, so the user decoded on the
            // server side must match the one sent.
            assertEquals(user, received.get(0));
            assertEquals("zh_CN", received.get(0).clientInfo.language);
        } finally {
            transport.close();
            listener.stop();
        }
    }

    @Test
    public void structsOfEachFamilyWithNestedStructsAndListsRoundTripInBothProtocols() {
        // Each fixture goes through both protocols, and a fresh instance read from the bytes must
        // equal the original.
        for (TBase struct : Arrays.<TBase>asList(weather(), userInfo(), widget())) {
            assertEquals(struct, roundTrip(struct, false));
            assertEquals(struct, roundTrip(struct, true));
        }
    }

    @Test
    public void anUnknownFieldIsSkipped() {
        Buffer buffer = new Buffer();
        TProtocol out = new TBinaryProtocol(buffer);
        out.writeStructBegin(new TStruct("TClientInfo"));
        // ClientInfo has no field 40, so the list of City structs under it must be skipped whole
        // before the known fields are read.
        out.writeFieldBegin(new TField("added", TType.LIST, (short) 40));
        out.writeListBegin(new TList(TType.STRUCT, 1));
        city().write(out);
        out.writeListEnd();
        out.writeFieldEnd();
        out.writeFieldBegin(new TField("language", TType.STRING, (short) 1));
        out.writeString("en");
        out.writeFieldEnd();
        // Field 2 is editionId, which ClientInfo holds as a string (userInfo assigns it text).
        // Here it is written as an i32, and the type mismatch makes the reader skip it.
        out.writeFieldBegin(new TField("editionId", TType.I32, (short) 2));
        out.writeI32(7);
        out.writeFieldEnd();
        out.writeFieldStop();
        out.writeStructEnd();

        ClientInfo read = new ClientInfo();
        read.read(new TBinaryProtocol(buffer.flip()));

        assertEquals("en", read.language);
        // The mistyped field was skipped, so editionId stays unset.
        assertNull(read.editionId);
    }

    /**
     * Writes the struct, then reads the bytes into a new instance of the same class, made through
     * its no-argument constructor.
     */
    private static TBase roundTrip(TBase struct, boolean tuple) {
        Buffer buffer = new Buffer();
        struct.write(tuple ? new TTupleProtocol(buffer) : new TBinaryProtocol(buffer));
        try {
            TBase copy = struct.getClass().getDeclaredConstructor().newInstance();
            // The buffer can be read only after flip, which hands back everything written above.
            copy.read(tuple ? new TTupleProtocol(buffer.flip()) : new TBinaryProtocol(buffer.flip()));
            return copy;
        } catch (ReflectiveOperationException e) {
            // A struct class without a usable no-argument constructor fails the test.
            throw new AssertionError(e);
        }
    }

    private static UserInfo userInfo() {
        UserInfo user = new UserInfo();
        user.serviceInfo = new ServiceInfo().setUid("").setBusinessId("138");
        user.mobileInfo = new TMobileInfo().setDeviceWidth(720).setDeviceHeight(1280);
        user.mobileInfo.imei = "860000000000001";
        user.clientInfo = new ClientInfo().setTimestamp(1700000000000L).setTimezone(8);
        user.clientInfo.language = "zh_CN";
        user.clientInfo.editionId = "40034";
        return user;
    }

    private static City city() {
        City city = new City();
        city.cityId = "101010100";
        city.cityName = "Beijing";
        city.country = "CN";
        return city;
    }

    private static TWeather weather() {
        TWeather weather = new TWeather();
        weather.dateTime = "2026-12-16";
        weather.city = city();
        DailyForecasts day = new DailyForecasts();
        day.date = "2026-12-16";
        day.minTemp = "-5";
        day.maxTemp = "3";
        day.lunarCalendar = new LunarCalendar();
        day.lunarCalendar.day = "初七";
        day.day = new DayForecast();
        day.day.weatherText = "Sunny";
        day.day.wind = new Wind();
        day.day.wind.direction = "N";
        day.night = new NightWeather();
        day.night.weatherIcon = 33;
        day.night.weatherText = "Clear";
        // A second, empty DailyForecasts checks that a list element with no fields set survives
        // the trip.
        weather.dailyForecasts = new ArrayList<DailyForecasts>(Arrays.asList(day, new DailyForecasts()));
        weather.pm25 = new Pm25Info();
        weather.pm25.value = "42";
        return weather;
    }

    private static WidgetResource widget() {
        WidgetResource widget = new WidgetResource();
        widget.resourceId = "w1";
        widget.webResource = new WebResource();
        widget.webResource.name = "News";
        widget.webResource.linkUrl = "http://localhost/news";
        widget.lockerResource = new LockerResource();
        widget.lockerResource.author = "me";
        return widget;
    }

    /** Bytes written, then read back after flip(). */
    private static class Buffer extends TTransport {
        /**
         * Every byte written, kept for flip() to copy.
         */
        private final ByteArrayOutputStream written = new ByteArrayOutputStream();
        /**
         * Set by flip(); read must not be called before it.
         */
        private ByteArrayInputStream reading;

        /**
         * Copies all bytes written so far into a new read stream, so each flip restarts reading
         * from the first byte.
         */
        Buffer flip() {
            reading = new ByteArrayInputStream(written.toByteArray());
            return this;
        }

        /**
         * Bytes live only in memory, so close and flush have nothing to release or push.
         */
        @Override
        public void close() {
        }

        @Override
        public int read(byte[] buf, int off, int len) {
            // Returns -1 once the copied bytes run out, as ByteArrayInputStream does.
            return reading.read(buf, off, len);
        }

        @Override
        public void write(byte[] buf, int off, int len) {
            written.write(buf, off, len);
        }

        @Override
        public void flush() {
        }
    }
}
