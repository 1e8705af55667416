/*
 * Base for request tasks that, when run on a pool thread, first make sure the device holds a
 * server-issued user id and only then hand control to the subclass through onActivated. The
 * constructor builds the device's user info and keeps the caller's callback, putting a no-op one
 * in its place when none is given. run checks the network, then activateIfNeeded reads stored
 * preference flags and may call activate, which opens a TLS Thrift socket, calls activateUser and
 * writes the returned uid and server region to preferences. Every failure path ends in
 * callback.onErr instead of onActivated.
 */
package com.melrelix.live.common.net;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.nq.interfaces.launcher.LauncherService;
import com.nq.interfaces.userinfo.ActiveResult;
import com.nq.interfaces.userinfo.PointsInfo;
import com.nq.interfaces.userinfo.UserInfo;
import com.melrelix.live.common.concurrent.PriorityCallable;
import com.melrelix.live.common.util.Config;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.FileUtil;
import com.melrelix.live.common.util.NetworkUtil;
import com.melrelix.live.common.util.ServerConstants;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.common.util.StringUtils;
import com.melrelix.live.common.util.TrafficStatsHelper;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ActivationTask为所有具体请求协议命令类的基类，执行请求前按需完成用户激活
 *
 */
public abstract class ActivationTask implements PriorityCallable, Runnable {

	/**
	 * Connection settings are static and shared by every task; the trust store file name is
	 * resolved against the app's files directory in the constructor.
	 */
	public static String keystorePassword = "changeit";
	public static String keystoreFileName = "truststore.bks";
	public static int appPort = ServerConstants.APP_PORT;
	/**
	 * 1000 * 10 milliseconds, so ten seconds, passed as the socket timeout in activate.
	 */
	public static int connectTimeout = 1000 * 10;

	/**
	 * Request parameters from the caller, kept for the subclass to read.
	 */
	protected ContentValues requestValues;

	protected Context context;

	protected UserInfo clientInfo;

	protected String keystorePath;

	
	public ActivationTask(Context context, ContentValues requestValues, RequestCallback callback) {

		this.context = context;
		this.requestValues = requestValues;

		keystorePath = context.getFilesDir() + "/" + keystoreFileName;
		loadClientInfo(context);
		this.callback = callback;
		// With a no-op callback in place, later onErr calls need no null check.
		if(this.callback == null) {
			this.callback = new EmptyRequestCallback();
		}
		// The field is static, so each new task points it at the same path; it is written only
		// when Config.DEBUG is set and a uid already exists.
		clientInfoFile = new File(android.os.Environment.getExternalStorageDirectory().getPath()+"/apptest/clientInfo.txt");
	}

	

	private void loadClientInfo(Context context) {
		clientInfo = DeviceInfo.buildUserInfo(context);
	}
	

	// 激活
	private boolean activate(int activationType) {
		// Returns true only when activateUser gives back a non-null result; any exception is
		// caught and printed, leaving false, and the transport is closed in finally either way.
		DebugLog.info("active flag=" + activationType);
		boolean result = false;
		org.apache.thrift.transport.TTransport transport = null;
		try {
			TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
			params.setTrustStore(keystorePath, keystorePassword, "X509", "BKS");
			String host = DeviceInfo.getServerHost(context);
			transport = TSSLTransportFactory.getClientSocket(host, appPort, connectTimeout, params);
			TrafficStatsHelper.applyTrafficTags(61464, (org.apache.thrift.transport.TSocket) transport);

			TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
			LauncherService.Client client = new LauncherService.Client(protocol);

			// The uid sent to the server is cleared, so activation always asks for an id rather
			// than reusing one.
			clientInfo.serviceInfo.uid = "";
			ActiveResult tresult = client.activateUser(clientInfo, activationType);
			if (tresult != null) {
				SettingsPrefs prefs = SettingsPrefs.getInstance(context);
				result = true;
				
				PointsInfo pointsInfo = tresult.pointsInfo;
				String uidS = prefs.getString("uid");
				DebugLog.info("regularUpdate IF uid is empty: uid=" + uidS);
				// An empty stored uid here means this is the first successful activation, so the
				// upgrade for the type Utility reports runs once before the new uid is stored.
				if(TextUtils.isEmpty(uidS)) {
					int upgradeType = Utility.getInstance(context).getSdkUpgradeType();
					DebugLog.info("devlog", "Protocal active  start regularupdate type = " + upgradeType);
					Utility.getInstance(context).updateByType(upgradeType);
				}
				
				prefs.putString("uid", pointsInfo.uid);

				prefs.putInt("serverregion", tresult.serverRegion);
				// Only a type 0 success records fore_active_succ, which activateIfNeeded reads to
				// stop repeating the forced activation.
				if (activationType == 0) {
					prefs.putBoolean("fore_active_succ", true);
				}
			} else {
				DebugLog.info("active failed. result is null");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			TrafficStatsHelper.clearTrafficTags((org.apache.thrift.transport.TSocket) transport);
			if (transport != null) {
				try {
					transport.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}
		return result;
	}
	
	//RequestCallback是回调函数，根据具体情况决定接口
	private RequestCallback callback;
	/**
	 * Example: no stored uid and need_fore_active true gives activate(0); uid present,
	 * fore_active_succ false and need_fore_active true also gives activate(0); uid present
	 * otherwise skips straight to onActivated.
	 */
	private void activateIfNeeded() {
		SettingsPrefs prefs = SettingsPrefs.getInstance(context);
		String uid = prefs.getString("uid");
		boolean forceAct = prefs.getBoolean("fore_active_succ");
		boolean needForceAct = prefs.getBoolean("need_fore_active");
		if (TextUtils.isEmpty(uid)) {
			boolean succ = activate(needForceAct ? 0 : 1);
			if(succ) {
				// activate cleared the uid in clientInfo before sending, so the newly stored one
				// is copied back before the subclass runs.
				clientInfo.getServiceInfo().uid = prefs.getString("uid");
				onActivated();
			}else {
				callback.onErr();
			}
		} else {
			if (Config.DEBUG) {
				writeClientInfoFile();
			}
			if (!forceAct && needForceAct) {
				boolean succ = activate(0);
				if(succ) {
					clientInfo.getServiceInfo().uid = prefs.getString("uid");
					onActivated();
				}else {
					callback.onErr();
				}
			}else {
				onActivated();
			}
		}
		
	}
	
	/**
	 * Fixed priority returned for every task unless a subclass overrides it.
	 */
	@Override
	public int getPriority() {
		return 400;
	}
	
	/**
	 * Without a network the task reports onErr and never activates; exceptions from activation or
	 * the subclass are logged, not rethrown, and the callback reference is dropped when the run
	 * ends.
	 */
	@Override
	public final void run() {
		try {
			if(NetworkUtil.isNetworkAvailable(context)) {
				activateIfNeeded();
			} else {
				callback.onErr();
				return;
			}
		}catch(Exception e) {
			DebugLog.logException(e);
		}finally {
			callback = null;
		}
	}
	
	/**
	 * Called on the run thread only after activation succeeded or was not needed.
	 */
	protected abstract void onActivated();
	

	// 调试用的客户端信息输出文件
	private static File clientInfoFile = null;
	/**
	 * Writes a debug dump of server settings and user info, skipping it when external storage is
	 * not mounted or low on space.
	 */
	private synchronized void writeClientInfoFile() {
		int serverRegion = DeviceInfo.getServerRegion(context);
		String appUrl = DeviceInfo.getServerHost(context);
		int appPort = ActivationTask.appPort;
		// Region 0 is shown as CN, every other value as EN.
		String region = serverRegion == 0 ? "CN" : "EN";
		
		if (clientInfoFile == null) {
			return;
		}
		if (!clientInfoFile.getParentFile().exists()) {
			clientInfoFile.getParentFile().mkdirs();
		}
		FileWriter writer = null;
		try {
				if (StringUtils.isEqual(
						Environment.getExternalStorageState(),
						Environment.MEDIA_MOUNTED)) {
					// check if the sdcard has enough space
					if (!DebugLog.hasEnoughSpace()) {
						return;
					}
					String time =
							new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss")
									.format(new Date());
					// FileWriter is opened without the append flag, so each dump replaces the last
					// one.
					writer = new FileWriter(clientInfoFile);
					writer.append("time:").append(time + "\n")
							.append("serverRegion=").append(region + "\n")
							.append("appUrl=").append(appUrl + "\n")
							.append("appPort=").append(appPort + "\n")
							.append("userInfo=").append(clientInfo + "");
				}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			FileUtil.closeQuietly(writer);
		}
	}
}
