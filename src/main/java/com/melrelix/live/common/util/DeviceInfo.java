/*
 * Gathers device, locale, network, telephony and build details from the Android system services
 * and packages them as strings for a client profile. buildUserInfo is the main consumer: it asks
 * buildMobileInfo for the handset fields, then adds the client language, channel id, timestamp and
 * time-zone offset. The channel id and the external-storage path are read once and then written to
 * SettingsPrefs, so later calls get the saved value. Server host selection depends on the
 * "serverregion" integer stored in the same preferences.
 */
package com.melrelix.live.common.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.nq.interfaces.userinfo.ClientInfo;
import com.nq.interfaces.userinfo.ServiceInfo;
import com.nq.interfaces.userinfo.TMobileInfo;
import com.nq.interfaces.userinfo.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DeviceInfo {
	
    /**
     * Caches the external-storage path for the process; it stays null while storage is not
     * mounted, so each call repeats the check until a path is found.
     */
    private static String sdcardPath = null;

    /**
     * imei
     */
    public static String getImei(Context context) {
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = mTelephonyMgr.getDeviceId();
        if (TextUtils.isEmpty(imei)) { // 默认给个15个0字符串
            imei = "000000000000000";
        }
        return imei;
    }

    /**
     * imsi
     */
    public static String getImsi(Context context) {
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = mTelephonyMgr.getSubscriberId();
        if (TextUtils.isEmpty(imsi)) { // 默认给个15个0字符串
            imsi = "000000000000000";
        }
        return imsi;
    }

    /*
     * 获取语言ID
     */
    public static String getLanguageId() {

        Locale locale = Locale.getDefault();
        String languageCode = locale.getLanguage();

        // Only a "zh" language maps to "31"; every other language, English included, gives "1".
        if (languageCode.equals("en"))
            return "1";
        else if (languageCode.equals("zh"))
            return "31";
        else
            return "1";
    }

    /*
     * 获取国家代码
     */
    public static String getCountryCode() {
        Locale locale = Locale.getDefault();
        return locale.getCountry();
    }

    /*
     * 获取时区
     */
    public static String getTimeZoneOffset() {
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = calendar.getTimeZone();
        // Uses the raw offset, so daylight saving is ignored, and integer division truncates
        // toward zero: +5:30 is 19800000 ms, giving "5", and -3:30 gives "-3".
        int offsetHours = timeZone.getRawOffset() / (1000 * 3600);
        String offset = String.valueOf(offsetHours);
        if (TextUtils.isEmpty(offset)) {
            offset = "";
        }
        return offset;
    }

    /**
     * 获取mac
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * 获取当前网络类型
     * 
     * @return ""：没有网络 "WIFI"：WIFI网络 "GPRS"：GPRS网络
     */
    public static String getNetworkType(Context context) {
        String type = "";
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State gprs = mobileNetInfo != null ? mobileNetInfo.getState() : null;
        NetworkInfo.State wifi = wifiNetInfo != null ? wifiNetInfo.getState() : null;
        // Any connected or connecting mobile network is labelled "GPRS", whatever its actual radio
        // technology.
        if (gprs == NetworkInfo.State.CONNECTED || gprs == NetworkInfo.State.CONNECTING) {
            type = "GPRS";
        }
        // Wi-Fi is checked second, so when both links are up the result is "WIFI".
        if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
            type = "WIFI";
        }
        return type;
    }

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mConnectivity.getActiveNetworkInfo();
		// Returns true as soon as an active network record exists; its connected state is not
		// checked.
		return info != null;
	}

    /**
     * 获取cellId
     */
    public static String getCellId(Context context) {

        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int cellid = 0;
        String s = getRadioTypeName(context);
        try {
            // Only a "cdma" result takes the base-station path; "gsm", "wcdma" and the empty
            // string all use the GSM cell id.
            if (s == "cdma") {
                CdmaCellLocation cdmalocation = (CdmaCellLocation) mTelephonyManager.getCellLocation();
                if (cdmalocation != null)
                    cellid = cdmalocation.getBaseStationId();
            } else {
                GsmCellLocation gsmlocation = (GsmCellLocation) mTelephonyManager.getCellLocation();
                if (gsmlocation != null)
                    cellid = gsmlocation.getCid();
            }
        } catch (Exception e) {
            // Any exception, like a null location, leaves cellid at 0, so the method returns "0"
            // rather than failing.
            e.printStackTrace();
        }
        return String.valueOf(cellid);
    }
    
    private static String getRadioTypeName(Context context) {
        String networkType = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        
        // A CDMA phone type alone is enough to report "cdma", even when the network type is not
        // one of the listed CDMA types; unlisted network types give an empty string.
        if (telephonyManager.getNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
                || telephonyManager.getNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
                || telephonyManager.getNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
                || telephonyManager.getNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
                || telephonyManager.getPhoneType() == android.telephony.TelephonyManager.PHONE_TYPE_CDMA) {
            networkType = "cdma";
        } else if (telephonyManager.getNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
                || telephonyManager.getNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_EDGE) {
            networkType = "gsm";
        } else if (telephonyManager.getNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
                || telephonyManager.getNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
                || telephonyManager.getNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
                || telephonyManager.getNetworkType() == android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA) {
            networkType = "wcdma";
        }
        return networkType;
    }

    /*
     * 获取分辩率宽度
     */

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /*
     * 获取分辨率高度
     */

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

	public static boolean isWifiConnected(Context mContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// Returns true only when the active network is Wi-Fi; a Wi-Fi link that is not the active
		// one does not count.
		if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}
	
	/*
	 * 获取渠道号：先读缓存，否则从APK末尾10字节或res/raw/channel.dat中读取（4字节标记 + 4字节ID + 2字节CRC）
	 */
	public static String getChannelId(ContextWrapper cw){
		SettingsPrefs helper = SettingsPrefs.getInstance(cw);
		String result = helper.getString("channel_id");
		// A non-empty saved value is returned directly, so the APK is scanned only until the first
		// value has been stored.
		if(!result.isEmpty()){
			DebugLog.verbose("dev", "getChannelId from xml file: "+result);
		}else {
			// Fallback value kept when neither the APK tail nor the bundled entry holds a valid
			// marker and checksum.
			String channelId = "1979";
	        File file = new File(cw.getPackageResourcePath());
	        // Stays true unless the trailer at the end of the APK passes both the marker and CRC
	        // checks; only then is the packaged entry skipped.
	        boolean inNation = true;
	        if (file.exists() && file.isFile()) {
	        	try {
	        		FileInputStream fStream = new FileInputStream(file);
		        	// The number of available bytes is used as the file size, so skipping that
		        	// total minus 10 positions the stream at the last ten bytes.
		        	int totalSize = fStream.available();
		        	byte[] buffer = new byte[10];
		        	fStream.skip(totalSize - 10);
		        	fStream.read(buffer);
		        	if (buffer[0] == (byte) 0xb5 && buffer[1] == (byte) 0x9e && buffer[2] == 0x07 && buffer[3] == (byte) 0xb0) {
		        		// Assembles bytes 4..7 little-endian into an int, e.g. 0x39, 0x05, 0x00,
		        		// 0x00 gives 0x00000539 = 1337; the >>> 8 drops byte 6 into bits 16-23
		        		// without sign spread.
		        		int id = (((buffer[5] << 8) & 0x0000ff00)) | (buffer[4] & 0xff) | ((buffer[6] << 24) >>> 8) | (buffer[7] << 24);
		        		byte[] tempC = new byte[4];
						for (int i = 0; i < 4; ++i) {
							tempC[i] = buffer[4+i];
						}
						// The checksum covers only the four id bytes, not the marker.
						short crc = Crc16Util.compute(tempC);
						// The stored CRC is little-endian in bytes 8..9, e.g. 0x34, 0x12 gives
						// 0x1234; the cast to short discards the sign extension from buffer[9].
						short crc2 = (short) ((buffer[9] << 8) | (buffer[8] & 0xff));
						if (crc2 == crc) {
							channelId = id + "";
							inNation = false;
						}
		        	}
		        	fStream.close();
		        	// Reached after the tail check whether or not it matched; the zip lookup runs
		        	// only when the tail gave no verified id.
		        	if (inNation) {
		        		ZipFile zf = new ZipFile(cw.getPackageResourcePath());
		        		try {
						// Reuses the same 10-byte buffer and the same marker, id and CRC layout as
						// the tail check.
						ZipEntry ze = zf.getEntry("res/raw/channel.dat");
						if (ze != null) {
							InputStream ins = zf.getInputStream(ze);
							if (ins.read(buffer) > 0) {
								if (buffer[0] == (byte) 0xb5 && buffer[1] == (byte) 0x9e && buffer[2] == 0x07 && buffer[3] == (byte) 0xb0) {
									int id = (((buffer[5] << 8) & 0x0000ff00)) | (buffer[4] & 0xff) | ((buffer[6] << 24) >>> 8) | (buffer[7] << 24);
									byte[] tempC = new byte[4];
									for (int i = 0; i < 4; ++i) {
										tempC[i] = buffer[4+i];
									}
									short crc = Crc16Util.compute(tempC);
									short crc2 = (short) ((buffer[9] << 8) | (buffer[8] & 0xff));
									if (crc2 == crc) {
										channelId = id + "";
									}
								}
							}
							ins.close();
						}
		        		} finally {
							zf.close();
		        		}
		        	}
	        	} catch (Exception e) {
					// An I/O or zip failure is printed and the method continues with whatever
					// channelId held at that point, which is then saved.
					e.printStackTrace();
				}
	        	
	        }
			
			// The result is persisted even when it is the fallback, so a later call never rescans
			// the APK.
			helper.putString("channel_id", channelId);
			result = channelId;
		}
		return result;
	}
	
	public static String getOsId() {
		int ver = android.os.Build.VERSION.SDK_INT;
		String osid = "";
		// Maps SDK levels to fixed ids: below 5, 5-10, 11-13, and 14 or higher; e.g. SDK 10 yields
		// "351".
		if (ver < 5) {
			osid = "350";
		} else if (ver < 11) {
			osid = "351";
		} else if (ver < 14) {
			osid = "352";
		} else {
			osid = "353";
		}
		return osid;
	}
	
	public static String getClientLanguage(Context context) {
		Resources resources = context.getResources();
		String lang = null;
		// Looks up a string resource named "lang" in the app's own package; 0 means no such
		// resource exists.
		int resource_id = resources.getIdentifier("lang", "string", context.getPackageName());
		if (resource_id != 0) {
			try {
				lang = resources.getString(resource_id);
				DebugLog.debug("lang in resource file: "+lang);
			} catch (Exception e) {
				DebugLog.logException(e);
			}
		}
		
		if (!TextUtils.isEmpty(lang)) {
			lang = lang.replace('_', '-');
			// Underscores become hyphens first, so "zh_CN" becomes "zh-CN" with the hyphen at
			// index 2 and is kept; "en" (no hyphen, -1) or "-US" (index 0) is discarded.
			int i = lang.indexOf("-");
			if (i < 2) {
				lang = null;
			}
		}
		
		// The locale fallback applies only in debug builds; otherwise an absent or rejected
		// resource value makes the method return null or an empty string.
		if (TextUtils.isEmpty(lang) && Config.DEBUG) {
			DebugLog.error("client language is unknown!");
			lang = getLocaleName(context);
		}
		return lang;
	}
	
	public static String getLocaleName(Context context) {
		Locale locale = Locale.getDefault();
		// Produces language and country joined by a hyphen, e.g. "en-US"; the country part may be
		// empty, giving "en-".
		return locale.getLanguage() + "-" + locale.getCountry();
	}
	
	public static String getSimCountryIso(Context context) {
		String result = null;
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = mTelephonyManager.getSimCountryIso();
			if (!TextUtils.isEmpty(result)) {
				// Upper-cased so the value matches the style of Locale country codes; an empty or
				// failed lookup returns the empty string or null unchanged.
				result = result.toUpperCase();
			}
		} catch (Exception e) {
			DebugLog.logException(e);
		}
		
		return result;
	}
	
	public static String getSimOperator(Context context) {
		String result = null;
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = mTelephonyManager.getSimOperator();
		} catch (Exception e) {
			DebugLog.logException(e);
		}
		return result;
	}
	
	public static String getNetworkCountryIso(Context context) {
		String result = null;
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = mTelephonyManager.getNetworkCountryIso();
			if (!TextUtils.isEmpty(result)) {
				result = result.toUpperCase();
			}
		} catch (Exception e) {
			DebugLog.logException(e);
		}
		
		return result;
	}
	
	public static String getNetworkOperator(Context context) {
		String result = null;
		try {
			TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = mTelephonyManager.getNetworkOperator();
		} catch (Exception e) {
			DebugLog.logException(e);
		}
		return result;
	}
	
	public static String getServerHost(Context context) {
		int serverRegion = getServerRegion(context);
		// A region of 0 selects the primary host; any other stored value selects the regional
		// host.
		return (serverRegion == 0) ? ServerConstants.SERVER_HOST : ServerConstants.SERVER_HOST_REGION;
	}
	
	public static int getServerRegion(Context context) {
		// The region is read from preferences on every call, so changing it takes effect on the
		// next host lookup.
		return SettingsPrefs.getInstance(context).getInt("serverregion");
	}
	
	public static String getServerHostBackup(Context context) {
		int serverRegion = getServerRegion(context);
		return (serverRegion == 0) ? ServerConstants.SERVER_HOST_BACKUP : ServerConstants.SERVER_HOST_BACKUP_REGION;
	}
	
    /**
     *  是否有SDCARD
     */
    public static boolean hasSdcard(Context context) {
        // Follows getSdcardPath, so it also refreshes the cached and saved path when storage
        // becomes mounted.
        return !StringUtils.isEmpty(getSdcardPath(context));
    }

    /**
     * 获取sdcard路径
     * 
     */
    public static String getSdcardPath(Context context){
        if(sdcardPath == null){
            // Only a fully mounted state counts; read-only or shared states leave the path unset.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            	sdcardPath = Environment.getExternalStorageDirectory().toString();    
            }
            if(sdcardPath != null){
            	// The path is written to preferences only on the call that first finds it, since
            	// later calls skip this block.
            	SettingsPrefs.getInstance(context).putString("sdcard_path", sdcardPath);
            }
        }
        return sdcardPath;
    }
    
    public static String getSavedSdcardPath(Context context) {
    	String path = SettingsPrefs.getInstance(context).getString("sdcard_path");
    	if(path != null){
    		// An empty saved string is returned as null, so callers test a single case for "no
    		// saved path".
    		if(TextUtils.isEmpty(path)){
    			path = null;
    		}
    	}
    	
    	return path;
    }
  
    public static String getDeviceModel(){
    	// Joins manufacturer, brand and model with double underscores, e.g. "acme__acme__X1".
    	return android.os.Build.MANUFACTURER +"__"+android.os.Build.BRAND+"__"+android.os.Build.MODEL;
    }
    
    /**
     * Assembles the profile in three parts: service identity from preferences, handset details,
     * and client settings including the channel id.
     */
    public static UserInfo buildUserInfo(Context context){
    	ServiceInfo serviceInfo = new ServiceInfo();
    	serviceInfo.setBusinessId(String.valueOf(138));
    	serviceInfo.setUid(SettingsPrefs.getInstance(context).getString("uid"));
    	
    	TMobileInfo mobileInfo = null;
    	boolean loadFromFile = true;
    	if (loadFromFile) {
    		// The loadFromFile flag is set to true just above, so the handset fields come from
    		// buildMobileInfo with its Config overrides.
    		mobileInfo = buildMobileInfo(context);
    	} else {
	    	mobileInfo = new TMobileInfo();
	    	mobileInfo.setPlatformId(getOsId());
	    	mobileInfo.setCellId(getCellId(context));
	    	mobileInfo.setImsi(getImsi(context));
	    	mobileInfo.setImei(getImei(context));
	    	mobileInfo.setMac(DeviceInfo.getMacAddress(context));
	    	mobileInfo.setOsName(android.os.Build.VERSION.RELEASE);
	    	mobileInfo.setOsVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
	    	mobileInfo.setDeviceName(DeviceInfo.getDeviceModel());
	    	mobileInfo.setNet(DeviceInfo.getNetworkType(context));
	    	mobileInfo.setDeviceWidth(DeviceInfo.getScreenWidth(context));
	    	mobileInfo.setDeviceHeight(DeviceInfo.getScreenHeight(context));
	    	mobileInfo.setLanguage(getLocaleName(context));
	    	mobileInfo.setCountry(getSimCountryIso(context));
	    	mobileInfo.setMcnc(getSimOperator(context));
	    	mobileInfo.setNetworkCountry(getNetworkCountryIso(context));
	    	mobileInfo.setNetworkMcnc(getNetworkOperator(context));
    	}
    	
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setLanguage(DeviceInfo.getClientLanguage(context));
        clientInfo.setEditionId(String.valueOf(40034));
        // The context must be a ContextWrapper, such as an Activity or Application, or this cast
        // throws ClassCastException.
        clientInfo.setCorporationId(DeviceInfo.getChannelId((ContextWrapper)context));
        clientInfo.setTimestamp(System.currentTimeMillis());
        // Parses the hour string back to an int, e.g. "-3" becomes -3.
        clientInfo.setTimezone(Integer.valueOf(DeviceInfo.getTimeZoneOffset()));
        
        UserInfo userInfo = new UserInfo();
        userInfo.setClientInfo(clientInfo);
        userInfo.setMobileInfo(mobileInfo);
        userInfo.setServiceInfo(serviceInfo);
        
        return userInfo;
    }
    
    private static TMobileInfo buildMobileInfo(Context context) {
    	TMobileInfo mobileInfo = new TMobileInfo();
    	mobileInfo.setPlatformId(getOsId());
    	mobileInfo.setCellId(getCellId(context));
    	// Each non-empty Config value overrides the device reading, which lets fixed identity and
    	// operator values be sent instead of the real ones.
    	mobileInfo.setImsi(!TextUtils.isEmpty(Config.IMSI) ? Config.IMSI : getImsi(context));
    	mobileInfo.setImei(!TextUtils.isEmpty(Config.IMEI) ? Config.IMEI : getImei(context));
    	mobileInfo.setMac(DeviceInfo.getMacAddress(context));
    	mobileInfo.setOsName(android.os.Build.VERSION.RELEASE);
    	mobileInfo.setOsVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
    	mobileInfo.setDeviceName(DeviceInfo.getDeviceModel());
    	mobileInfo.setNet(DeviceInfo.getNetworkType(context));
    	mobileInfo.setDeviceWidth(DeviceInfo.getScreenWidth(context));
    	mobileInfo.setDeviceHeight(DeviceInfo.getScreenHeight(context));
    	mobileInfo.setLanguage(getLocaleName(context));
    	mobileInfo.setCountry(!TextUtils.isEmpty(Config.COUNTRY) ? Config.COUNTRY : getSimCountryIso(context));
    	mobileInfo.setMcnc(!TextUtils.isEmpty(Config.MCNC) ? Config.MCNC : getSimOperator(context));
    	mobileInfo.setNetworkCountry(!TextUtils.isEmpty(Config.NETWORK_COUNTRY) ? Config.NETWORK_COUNTRY : getNetworkCountryIso(context));
    	mobileInfo.setNetworkMcnc(!TextUtils.isEmpty(Config.NETWORK_MCNC) ? Config.NETWORK_MCNC : getNetworkOperator(context));
    	// Logs the final identity and operator fields after overrides, together with the uid
    	// stored in preferences.
    	DebugLog.info("imsi="+mobileInfo.imsi+" imei="+mobileInfo.imei+" country="+mobileInfo.country+
    			" mcnc="+mobileInfo.mcnc+" networkcoutry="+mobileInfo.networkCountry+" networkmcnc="+mobileInfo.networkMcnc+
    			" uid="+SettingsPrefs.getInstance(context).getString("uid"));
    	return mobileInfo;
    }
}
