/*
 * Downloads the push message list from the server, stores the messages that convert through
 * ModuleLogic, and then preloads each message's images. onActivated makes the Thrift getPushList
 * call over an SSL socket and starts one loadImage per image, with this object as the
 * ImageLoadListener. onImageLoaded and onErr each count one finished image under lock.
 * activateIfNeeded calls notifyChanged(0) once that count reaches totalImages, but only if at
 * least one bitmap arrived. The last fetch time is saved in settings whether or not the request
 * succeeded.
 */
package com.melrelix.live.store;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.nq.interfaces.launcher.LauncherService.Client;
import com.nq.interfaces.launcher.PushList;
import com.nq.interfaces.launcher.PushMessage;
import com.melrelix.live.NetCallbacks;
import com.melrelix.live.common.image.ImageLoadListener;
import com.melrelix.live.common.net.ActivationTask;
import com.melrelix.live.common.net.RequestCallback;
import com.melrelix.live.common.net.Utility;
import com.melrelix.live.common.util.DebugLog;
import com.melrelix.live.common.util.DeviceInfo;
import com.melrelix.live.common.util.SettingsPrefs;
import com.melrelix.live.common.util.TrafficStatsHelper;
import com.melrelix.live.store.logic.ModuleLogic;
import com.melrelix.live.store.module.Push;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PushListProtocol extends ActivationTask implements ImageLoadListener{

	private NetCallbacks.BaseCallback listener;

    /**
     * Number of image callbacks expected for the current list; it is recomputed on each fetch that
     * returns a non-null message list.
     */
    private int totalImages;
    /**
     * Callbacks counted so far for the current list; it changes only while lock is held.
     */
    private int loadedCount;
    /**
     * Guards loadedCount and the completion check together, so two callbacks arriving at once
     * cannot both see the final count and notify twice.
     */
    private Object lock = new Object();
    /**
     * URLs whose load returned a non-null bitmap; only whether it is empty matters for notifying.
     */
    private HashSet<String> loadedUrls = new HashSet<String>();
    
    /**
     * Hides any inherited field of the same name; it is set from the constructor argument.
     */
    private Context context;

    private ContentValues values;
	public PushListProtocol(Context c, ContentValues param,
			RequestCallback callback) {
		super(c, param, callback);
		context = c;
		values = param;
		listener = (NetCallbacks.BaseCallback) callback;
	}

	@Override
	public void onActivated() {

        DebugLog.debug("PushListProtocol process");

        org.apache.thrift.transport.TTransport transport = null;

        try {
        	TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
            params.setTrustStore(keystorePath, keystorePassword,
                    "X509", "BKS");
            transport = TSSLTransportFactory.getClientSocket(DeviceInfo.getServerHost(context), appPort,
                    connectTimeout, params);
            TrafficStatsHelper.applyTrafficTags(61474, (org.apache.thrift.transport.TSocket) transport);
            TProtocol protocol = new org.apache.thrift.protocol.TBinaryProtocol(transport);
            Client client = new Client(protocol);
            // A TApplicationException from this call is logged as an empty server reply and then
            // dropped, as every other exception below is.
            PushList resp = client.getPushList(clientInfo);
            List<PushMessage> resources = resp.messages;
            if (resources != null && resources.size() > 0) {
                List<Push> pushs = new ArrayList<Push>();
                for (PushMessage resource : resources) {
                    // convertPush can return null; such messages are left out of storage but still
                    // count toward the images loaded below.
                    Push push = ModuleLogic.getInstance(context).convertPush(resource);
                    if (push != null) {
                        pushs.add(push);
                    }
                }
                if (pushs.size() > 0) {
                    // Pushes are saved before any image starts loading, so the stored list does
                    // not wait on image results.
                    ModuleLogic.getInstance(context).savePushes(pushs);
                }
            }
            if (resources != null) {
                DebugLog.debug("PushListProtocol process(), resources.size()=="+resources.size());
                for (int i = 0; i < resources.size(); i++) {
                	DebugLog.debug("PushListProtocol process(), ResourceId=="+resources.get(i).getPushId());
                }
                // one image callback is expected per icon, plus one per spread image of type 1 pushes
                totalImages = resources.size();
                // Reset so that callbacks counted for an earlier list do not carry over into this
                // one.
                loadedCount = 0;
                ArrayList<String> imageList = new ArrayList<String>();
                loadedUrls.clear();
                // Example: three messages, one of them type 1 with a non-empty spread image, give
                // totalImages 4 and imageList [spread, icon1, icon2, icon3]. That means four
                // loadImage calls, and completion comes on the fourth callback.
                for (PushMessage res : resources) {
                	if (res.getPushType() == 1 && res.getSpreadImage() != null && !TextUtils.isEmpty(res.getSpreadImage())) {
                		totalImages ++;
                		imageList.add(res.getSpreadImage());
                	}
                	// Every message adds its icon, which matches the one-per-message base that
                	// totalImages starts from.
                	imageList.add(res.getIcon());
                }
                for(int i=0;i<imageList.size() ;i++){
                	// Callbacks may arrive while this loop is still running, which is why
                	// totalImages is fully computed before the first load starts.
                	Utility.getInstance(context).loadImage(imageList.get(i), this);
                }
            } else {
                DebugLog.debug("PushListProtocol process() resources == null");
            }
        } catch(org.apache.thrift.TApplicationException e){
            DebugLog.debug("PushListProtocol process() server is empty");
            e.printStackTrace();
        }catch (Exception e) {
			e.printStackTrace();
		} finally {
		    // Written in finally, so the time is updated even after a failed or empty fetch.
		    SettingsPrefs.getInstance(context).putLong("last_get_push_time", System.currentTimeMillis());
            TrafficStatsHelper.clearTrafficTags((org.apache.thrift.transport.TSocket) transport);
			if (transport != null) {
				try {
					transport.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}


	@Override
	public void onErr() {
		// A failed image still counts toward completion, so one failure does not stop the final
		// check from running.
		synchronized(lock) {
			loadedCount++;
			activateIfNeeded();
		}
	}

	@Override
	public void onImageLoaded(final String imageUrl, BitmapDrawable bmp) {
	    DebugLog.info("push", "PushListProtocol getImageSucc url=" + imageUrl);
		if (bmp != null) {
			loadedUrls.add(imageUrl);
		}
		synchronized(lock) {
			loadedCount++;
			activateIfNeeded();
		}
	}

	
	/**
	 * Runs only under lock. With totalImages 0 no load is started, so no callback ever reaches
	 * this check.
	 */
	private void activateIfNeeded() {
		if (loadedCount == totalImages) {
			// When every image failed or returned a null bitmap, listeners are not notified.
			if (loadedUrls.size() > 0) {
	            ModuleLogic.getInstance(context).notifyChanged(0);
			}
		}
	}


}
