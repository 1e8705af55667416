/*
 * Packs named images into fixed-size pixmap pages with a binary split tree, turns those pages into
 * GL textures and TextureAtlas regions, and can keep each page on disk as a CIM pixel file plus an
 * info file so a later run reloads them instead of repacking. The constructor picks the cache
 * location from attribute bits, then either deletes old files and starts a blank page or replays
 * the saved files into pages, waiting until loading reports back. insertImage draws into the
 * current page and marks the name dirty; createAtlas, updateAtlas, refreshAtlas and reloadAtlas
 * later upload dirty pages and add or retarget regions. Public methods synchronize on the
 * instance, and the save thread takes the same monitor, so a page write never overlaps packing or
 * uploading.
 */
package com.milarix.launcherframework.resources;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.launcherframework.resources.theme.ThemeConfig;
import com.milarix.launcherframework.utils.StoragePaths;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.utils.UIConfiguration;
import com.milarix.uiengine.utils.EngineException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * 图集缓存管理类（创建并管理图集缓存文件）
 * Texture atlas for use in GL graphics.
 */
public class AtlasCache {

	/**
	 * When true at the end of the constructor, every cache file is deleted and packing starts on
	 * an empty page; a theme request or memory-only caching forces it true.
	 */
	private boolean clearCache = true;
	/**
	 * Loading rejects the cache once the number of page files reaches this value, e.g. 10 page
	 * files with the default of 10 means a full rebuild.
	 */
	private int maxCacheFiles = 10;//最大可缓存文件数默认为10个  (配置)
	/**
	 * Number of page files found by the last load; pages are then read by index from 0 up to this
	 * count minus one.
	 */
	private int cacheFileCount = 0;
	
	/**
	 * Cache location bits: 0x100 memory only, 0x200 internal storage, 0x400 external storage; the
	 * constructor may move a request down that chain.
	 */
	private int attributes;
	private String fileNamePrefix;
	private String infoFilePrefix;
	private String cachePath;
	
	/**
	 * lock and ready let the constructor wait until the load callback has run.
	 */
	private Object lock = new Object();
	private boolean ready = false;
	
    final int pageWidth, pageHeight;
    final Pixmap.Format pageFormat;
    final int padding;
    final boolean duplicateBorder;
    /**
     * Pages in file-index order; a page's position here is the number used in its cache file
     * names.
     */
    final Array<Page> pages = new Array<Page>();
    /**
     * Page that receives new images; after a load it is the last page, the only one whose pixmap
     * is read back.
     */
    Page currentPage;
    /**
     * Set by finish; insertImage then returns null instead of packing.
     */
    boolean finished;
    
    /**
     * Reports the outcome of loadCachedPages; it is invoked on the calling thread, before
     * loadCachedPages returns.
     */
    private interface LoadCallback {
    	public void onLoaded(boolean isSuccess); 
    }
    
    /**
     * Builds a packer with one blank page; cachePath stays null and attributes stay 0, so the file
     * methods return early and refreshAtlas never saves pages.
     */
    public AtlasCache(int pageWidth, int pageHeight, Pixmap.Format pageFormat, int padding, boolean duplicateBorder, String fileNamePrefix){
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.pageFormat = pageFormat;
        this.padding = padding;
        this.duplicateBorder = duplicateBorder;
        newPage();
    }
	
	/**
	 * Resolves the storage location, then restores or clears the cache; on return the pages are
	 * ready for insertImage.
	 */
	public AtlasCache(int pageWidth, int pageHeight, Pixmap.Format pageFormat, int padding, boolean duplicateBorder, 
			String fileNamePrefix, int attribute){
        
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.pageFormat = pageFormat;
        this.padding = padding;
        this.duplicateBorder = duplicateBorder;
        this.fileNamePrefix = fileNamePrefix;
        this.infoFilePrefix = "info_" + this.fileNamePrefix;
        
		Context context = UIAndroidHelper.getContext();
        this.clearCache = LauncherConfig.isCacheClearRequired(context);
        this.maxCacheFiles = LauncherConfig.getMaxCacheFiles(context);
        ThemeConfig theme = ResourceLookup.getInstance().getCurrentTheme();
        
        // A theme that asks for it forces a rebuild even when the launcher config does not.
        if(theme.needClearCache){
        	this.clearCache = true;
        }
        this.attributes = attribute;
        
        // 0x200：内部存储缓存
        if((this.attributes & 0x200) != 0){
        	// Falls back from internal to external storage; example: 0x200 with low internal
        	// storage becomes 0x400 and is checked again below.
        	if(StoragePaths.isInternalStorageLow()){
        		//内部存储不可用时，使用外部存储视图缓存区域
        		this.attributes &= ~0x200;
        		this.attributes |= 0x400;
        	}else{
        		this.cachePath = Gdx.files.getLocalStoragePath();    
        	}
        }
        
        // 0x400：外部存储缓存
        if((this.attributes & 0x400) != 0){
        	// Without mounted external storage the cache drops to memory only and a clear is
        	// forced; example: 0x200 with low internal storage and no external storage ends as
        	// 0x100.
        	if(!StoragePaths.isExternalStorageMounted()){
        		//外部存储不可用时，改为只在内存中缓存
        		this.attributes &= ~0x400;
        		this.attributes |= 0x100;        		
        		this.clearCache = true;
        	}else{
        		this.cachePath = Gdx.files.getExternalStoragePath() + StoragePaths.getPackerDir(context);
        	}
        }

        //判断是否强制清除（0x100：仅内存缓存）
        if((this.attributes & 0x100) != 0){
            this.clearCache = true;
        }

        //判断是否创建文件夹
        if((this.attributes & 0x400) != 0 || (this.attributes & 0x200) != 0){
			int strLen = this.cachePath.length();
			if (strLen > 0 && this.cachePath.charAt(strLen - 1) != '/') {
				this.cachePath += "/";
			}
			FileHandle fileHandle = new FileHandle(this.cachePath);
			if (!fileHandle.exists()) {
				fileHandle.mkdirs();
			}else {
				if(!fileHandle.isDirectory()){
					// A regular file sitting at the cache path makes the cache unusable.
					throw new EngineException("Invalid path.");
				}
			}
    	}
        
        if (this.clearCache) {
        	
        	// The config flag is reset before deleting so the rebuild happens once rather than on
        	// every start.
        	this.clearCache = false;
        	//恢复为false
        	LauncherConfig.setCacheClearRequired(context, false);        	
            deleteCacheFiles();
            newPage();
            
        } else {
            // On a failed load everything read so far is discarded and packing restarts on a blank
            // page.
            loadCachedPages(new LoadCallback() {
                @Override
                public void onLoaded(boolean isSuccess) {
                    if (!isSuccess) {
                        deleteCacheFiles();
                        newPage();
                        ready = true;
                    }else{
                    	ready = true;
                    }
                    synchronized (lock) {
                        lock.notify();
                    }
                }
            });
            
            // Because the callback runs synchronously, ready is normally already true and the loop
            // exits without waiting; an interrupt ends the wait with ready possibly still false.
            synchronized (lock){
            	try {
            		while(!ready){
            			lock.wait();
            		}
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
            }
        }
    }

    /** Returns a new TextureAtlas with the regions in the atlas. */
    public synchronized TextureAtlas createAtlas(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter, boolean useMipMaps) {
    	// Builds a fresh atlas holding every region of every non-empty page, including keys
    	// renamed with the delete_ prefix; dirty names are left as they are.
    	TextureAtlas atlas = new TextureAtlas();
        for (final Page page : pages) {
            if (page.regions.size == 0)
                continue;
            // The current page, and any page without a texture yet, is built from its pixmap.
            // Other pages already hold a texture, such as one loaded from cache files.
            if (page == currentPage || page.texture == null) {
                PixmapTextureData data = new ManagedTextureData(page.pixmap, page.pixmap.getFormat(), useMipMaps);
                // Reusing the page texture re-uploads the pixels in place, so regions handed out
                // earlier keep pointing at valid pixels.
                if (page.texture != null) {
                    page.texture.load(data);
                } else {
                    page.texture = new Texture(data);
                }
                page.texture.setFilter(minFilter, magFilter);
            }
            ObjectMap.Keys<String> keys = page.regions.keys();
            for (final String key : keys) {
                Rectangle rect = page.regions.get(key);
                TextureRegion region = new TextureRegion(page.texture, (int)rect.x, (int)rect.y, (int)rect.width, (int)rect.height);
                atlas.addRegion(key, region);
            }
        }
        return atlas;
    }
    
    /** Only Update the regions in the atlas for the fixed atlas. */
    public synchronized void updateAtlas(TextureAtlas atlas, Texture.TextureFilter minFilter, Texture.TextureFilter magFilter, boolean useMipMaps) {
    	// Only pages with dirty names are uploaded, and each such page must still hold its pixmap,
    	// since the texture is rebuilt from it.
    	for (final Page page : pages) {
            if (page.names.size <= 0) continue;
                 
            PixmapTextureData data = new ManagedTextureData(page.pixmap, page.pixmap.getFormat(), useMipMaps);
            if (page.texture != null) {
                page.texture.load(data);
            } else {
                page.texture = new Texture(data);
            }
            page.texture.setFilter(minFilter, magFilter);
            
            for (String name : page.names) {
            	Rectangle rect = page.regions.get(name);
            	// A region already in the atlas is moved onto this page's texture; the texture it
            	// used before is disposed when it differs, so nothing else may keep using that
            	// texture.
            	TextureRegion region = atlas.findRegion(name);
                if(region == null){
                	TextureRegion reg = new TextureRegion(page.texture, (int)rect.x, (int)rect.y, (int)rect.width, (int)rect.height);
            		atlas.addRegion(name, reg);
            	}else{
            		Texture oldTexture = region.getTexture();
            		region.setTexture(page.texture);
            		if(oldTexture != null && oldTexture != page.texture){
            			oldTexture.dispose();            			
            		}
            	}            	
            }        	
        }
    }
    
    /** Refresh the texture in the fixed atlas only for the new pixmap of the current page which has the applied region. **/    
    public synchronized TextureAtlas refreshAtlas(TextureAtlas atlas, Texture.TextureFilter minFilter, Texture.TextureFilter magFilter, boolean useMipMaps) {
        if(atlas == null){
        	atlas = new TextureAtlas();
        }
		
        boolean refreshed = false;
        int pageIdx = 0;
        // pageIdx follows the page's position in pages, matching the index loadCachedPages uses to
        // find the files again.
        for (final Page page : pages) {
        	boolean isSave = false;
        	if(page.regions.size != 0){
	            // A page without a texture gets one built from its pixmap, and each dirty name
	            // gains a region or has its region moved onto the new texture.
	            if (page.texture == null) {
	            	//由页面位图创建纹理
	            	if (page.names.size > 0){
	                	page.texture = new Texture(new ManagedTextureData(page.pixmap, page.pixmap.getFormat(), useMipMaps));
	                	page.texture.setFilter(minFilter, magFilter);
	                
			            for (String name : page.names) {
			            	Rectangle rect = page.regions.get(name);
			            	TextureRegion region = atlas.findRegion(name);
			                if(region == null){
			                	TextureRegion reg = new TextureRegion(page.texture, (int)rect.x, (int)rect.y, (int)rect.width, (int)rect.height);
			            		atlas.addRegion(name, reg);
			            	}else{
			            		region.setTexture(page.texture);            		
			            	}            	
			            }
				
			            //用了就释放
		                page.names.clear();
			            // Disk-backed caches save the page as soon as it is uploaded. The save
			            // thread releases the pixmap after writing, unless the page is still the
			            // current one, which is why it is not released below in that case.
			            if ((this.attributes & 0x100) == 0 && ((this.attributes & 0x200) != 0 || (this.attributes & 0x400) != 0)){
		            		//视图固化型缓存使用即存储于磁盘
		            		isSave = savePageAsync(page, pageIdx);
		            	}
	            	}
	            }else if(page.names.size > 0){
				
					//增量方式
					if ((this.attributes & 0x100) != 0) {
						refreshed = true;
					}else if ((this.attributes & 0x200) != 0 || (this.attributes & 0x400) != 0) {
						//视图固化型缓存使用即存储于磁盘
						refreshed = true;
						// savePageAsync always returns true, so the release at the end of the loop
						// is skipped and the save thread releases the pixmap after writing; that
						// thread waits for this synchronized method to return, so the upload below
						// reads the pixmap first.
						isSave = savePageAsync(page, pageIdx);
					}
					
					// Re-uploads the pixmap the texture already wraps, so newly drawn images
					// appear without creating a new texture and region coordinates stay the same.
					page.texture.load(page.texture.getTextureData());
	
					for (String name : page.names) {
						Rectangle rect = page.regions.get(name);
						TextureRegion region = atlas.findRegion(name);
						if (region == null) {
							TextureRegion reg = new TextureRegion(page.texture, (int) rect.x,
									(int) rect.y, (int) rect.width, (int) rect.height);
							atlas.addRegion(name, reg);
						} else {
							region.setTexture(page.texture);
						}
					}
	
	                page.names.clear();
	            }
        	}
        	
        	pageIdx++;
            // Pages not handed to a save thread, other than the current page, give up their pixmap
            // here; the current page keeps it for further packing.
            if (!isSave && page != currentPage) {
                // page不需要保存，可以直接释放
                releasePageTexture(page);
            }
        }
        
        return atlas;
    }

    /***
     * 移除图集缓存中的纹理<br/>
     */
    public synchronized void removeTexture(String texName){
		Rectangle rect;
		for (final Page page : pages) {
			if (page.regions.size > 0) {
				rect = page.regions.get(texName);
				if (rect != null) {
					int keyIdx = page.regions.orderedKeys().indexOf(texName, false);
					page.regions.remove(texName);
					page.regions.put("delete_" + texName, rect);
					// put appends the new key at the end of the ordered keys; popping it and
					// inserting it at the old index keeps the write order equal to the pack order
					// that readPageInfo replays.
					page.regions.orderedKeys().insert(keyIdx, page.regions.orderedKeys().pop());

					Context context = UIAndroidHelper.getContext();
					LauncherConfig.addDeletedTitle(context, texName);
					// insertImage rejects a name already present on any page, so stopping at the
					// first match is enough.
					break;
				}
			}
		}
    }
    
    /**
     * Writes the page pixels and its region list on a new thread; the result is always true and
     * tells refreshAtlas that releasing the pixmap is now the thread's job.
     */
    private boolean savePageAsync(Page page, int pageIdx){
    	//存储视图固化
    	Thread saveThread = new Thread(){
			@Override
			public void run() {
				// One page at a time, and not while an image is packed: writing reads the page's
				// pixel buffer from its start.
				synchronized (AtlasCache.this) {
					save();
				}
			}

			private void save() {
				try {
					// Names are prefix, page index and .cim; e.g. prefix icon_ and index 2 give
					// icon_2.cim and info_icon_2.cim.
					String fileName = AtlasCache.this.cachePath + AtlasCache.this.fileNamePrefix + pageIdx + ".cim";
					// A page already released has no pixmap; only its info file is written then.
					if(page.pixmap != null){
						PixmapIO.writeCIM(new FileHandle(fileName), page.pixmap);
					}

					String infoFile = AtlasCache.this.cachePath + AtlasCache.this.infoFilePrefix + pageIdx + ".cim";
					AtlasCache.this.writePageInfo(page, infoFile);
					//释放页面的pixmap
					if (page != AtlasCache.this.currentPage) {
						AtlasCache.this.releasePageTexture(page);
					}
				} catch (Exception e) {
					// Failures, including running out of memory, are only logged and never reach
					// the caller.
					e.printStackTrace();
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		};
		saveThread.start();
    	return true;
    }
	
    /**
     * Disposes every page texture, empties pages and deletes files starting with either prefix and
     * ending in .cim; if the directory cannot be listed nothing changes. Callers follow it with
     * newPage because pages is left empty.
     */
    private void deleteCacheFiles(){
		if(cachePath == null) return;

		java.io.File dataDir = new java.io.File(this.cachePath);
		java.io.File[] pageFiles = dataDir.listFiles();
		if(pageFiles!=null){
			for (Page oldPage : pages) {
				if (oldPage.texture != null) {
					oldPage.texture.dispose();
				}
			}
			pages.clear();
			for(java.io.File file : pageFiles){
				if(file != null &&  file.isFile()){
					if(file.getName() != null && (file.getName().startsWith(this.fileNamePrefix) 
							|| file.getName().startsWith(this.infoFilePrefix)) && file.getName().endsWith(".cim")){
						file.delete();
					}
				}
			}	
		}
    }

    private void loadCachedPages(LoadCallback callback){
    	// Each early exit reports failure through the callback, which makes the constructor
    	// rebuild from scratch.
    	if(this.cachePath == null) {
    		callback.onLoaded(false);
    		return;
    	}
    	
    	java.io.File dataDir = new java.io.File(this.cachePath);    	
        if((dataDir != null) && (!dataDir.exists())){
        	callback.onLoaded(false);
        	return;
        }
        
        File cacheFileDir = new File(this.cachePath);
        Context context = UIAndroidHelper.getContext();
        
		try {
			// Counts files whose names start with the page prefix; each one needs a matching info
			// file further down.
			File[] cacheFiles = cacheFileDir.listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					return (filename.startsWith(AtlasCache.this.fileNamePrefix) && filename.endsWith(".cim"));
				}
			});
			
			if(cacheFiles == null || cacheFiles.length == 0) {
				callback.onLoaded(false);
				return;
			}

			//缓存文件个数
			this.cacheFileCount = cacheFiles.length;
			//达到缓存文件上限则缓存加载失败
			if(this.cacheFileCount >= this.maxCacheFiles) {
				callback.onLoaded(false);
				return;
			}

			Page page = null;
			
			String delTitles = LauncherConfig.getDeletedTitles(context);
			
			// Files must be numbered without gaps from 0; with files 0, 1 and 3 the count is
			// three, so index 2 is looked up, is missing, and the load fails.
			for (int i = 0; i < cacheFileCount; i++) {
				File cacheFile = new File(cacheFileDir, this.fileNamePrefix + i + ".cim");
				if(!cacheFile.exists() || !cacheFile.isFile() 
					|| cacheFile.getName() == null){
					callback.onLoaded(false);
					return;
				}
				File cacheInfoFile = new File(cacheFileDir, this.infoFilePrefix + i + ".cim");
				if(!cacheInfoFile.exists() || !cacheInfoFile.isFile() 
					|| cacheInfoFile.getName() == null){
					callback.onLoaded(false);
					return;
				}		
				page = new Page();
				// Only the last page is read into a pixmap so new images can still be drawn into
				// it; earlier pages become textures only and never receive new images.
				if(i == cacheFileCount - 1){//最后一个可用页面用来动态添加图片
					page.rootNode = new PackNode(0, 0, this.pageWidth, this.pageHeight, null, null, null);
					page.pixmap = PixmapIO.readCIM(new FileHandle(cacheFile));
				}else{
					page.texture = new Texture(new FileHandle(cacheFile));
					page.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					page.rootNode = new PackNode(0, 0, this.pageWidth, this.pageHeight, null, null, null);
				}
				// Rebuilds the page's pack tree and region map from its info file.
				boolean isSuccess = readPageInfo(page, cacheInfoFile, delTitles);
				if(!isSuccess){
					callback.onLoaded(false);
					return;
				}
				
				if(i == cacheFileCount - 1){
					// Success is reported once the last page's info has been read; that page is
					// added to pages and made current right after.
					callback.onLoaded(true);
				}
				
				this.pages.add(page);
				this.currentPage = page;
			}
	    } catch (Exception e) {
	    	// Any exception while reading, such as a malformed file, reports failure.
	    	callback.onLoaded(false);
	    }
	    //最后清除标记
	    finally {
			// Deleted titles are cleared whether loading succeeded or not; pages read successfully
			// have already had their renames written back to their info files.
			LauncherConfig.clearDeletedTitles(context);
	    }		
	}
    
	 /**
	  * Reads the region list written by writePageInfo and replays each region into the page's pack
	  * tree, so later inserts on this page avoid the stored areas; returns false on any read or
	  * replay failure.
	  */
	 private boolean readPageInfo(Page page, File infoFile, String delTitles){
		 	boolean hasDelete = false;
			DataInputStream in = null;
			FileInputStream fis = null;	
			
			try {			
					page.regions = new OrderedMap<String, Rectangle>();
					
					try {
						fis = new FileInputStream(infoFile);
						in = new DataInputStream(fis);
						int numUsedRegions = in.readInt();
						for (int i = 0; i < numUsedRegions; i++) {
							String key = in.readUTF();
							// A stored name that appears within the deleted-titles string is
							// renamed with delete_, which keeps its space reserved.
							if(delTitles.indexOf(key) > -1) {
								key = "delete_" + key;
								hasDelete = true;
							}
							
							Rectangle rect = new Rectangle();// region.bounds
							rect.x = in.readFloat();
							rect.y = in.readFloat();
							rect.width = in.readFloat();
							rect.height = in.readFloat();	
							
							// Stored bounds exclude the border, so the pack rectangle is rebuilt
							// around them: with padding 2 and duplicateBorder true the border is
							// 6, and a 50x40 region at (3,3) becomes a 56x46 node at (0,0).
							int borderSize = (this.padding + (this.duplicateBorder ? 1 : 0)) << 1;
							Rectangle nodeRect = new Rectangle();
							nodeRect.width = rect.width + borderSize;
							nodeRect.height = rect.height + borderSize;
							
							borderSize = borderSize >> 1;
							nodeRect.x = rect.x - borderSize;
							nodeRect.y = rect.y - borderSize;		
												
							// findFreeNode matches by size only; replaying sizes in the original
							// insertion order repeats the original splits, so the node found is
							// where the region was drawn. A null result makes the next line throw,
							// which the catch below turns into false.
							PackNode cacheImageNode = findFreeNode(page.rootNode, nodeRect);
							cacheImageNode.name = key;
							
							page.regions.put(key, rect);
						}					
					} catch (FileNotFoundException e) {					
						e.printStackTrace();
						return false;
					} catch (IOException e) {
						e.printStackTrace();
						return false;
					}catch(Exception e){
						e.printStackTrace();
						return false;
					}finally{
						try {
							if(in != null) in.close();
							if(fis != null) fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					return true;
			} 
			finally{
				//如果缓存有删除图片，重写信息文件
				if(hasDelete) {
					// Runs whether reading succeeded or not, so renamed keys are saved before the
					// deleted-titles list is cleared.
					this.writePageInfo(page, infoFile.getPath());
				}
			}			
	 }	
    /** Writes the region names and bounds of a page to the info file. */
    private void writePageInfo(Page page, String filePath) {
		// Format: the region count as an int, then for each region its name in modified UTF-8 and
		// x, y, width, height as floats, in the map's key order; errors are only logged.
		DataOutputStream out = null;
		FileOutputStream fos = null;		
		try {
			fos = new FileOutputStream(filePath);
			out = new DataOutputStream(fos);
			
			Array<String> keyList = page.regions.orderedKeys();
			int nRegion = keyList.size;
			out.writeInt(nRegion);
			for (String key : keyList) {
				out.writeUTF(key);
				Rectangle rect = page.regions.get(key);// region.bounds
				out.writeFloat(rect.x);
				out.writeFloat(rect.y);
				out.writeFloat(rect.width);
				out.writeFloat(rect.height);
			}
		} catch (IOException io) {
			io.printStackTrace();
		} finally{
			try {
				if(out != null) out.close();
				if(fos != null) fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
    }

	/** 将图像添加到纹理中 
	 * @param name 名字
	 * @param mImage 图像
	 * @return 在纹理中的边框
	 * */
	public synchronized Rectangle insertImage (String name, Pixmap mImage) {
		
		// Returns null once finish has run, since page pixmaps may be gone by then.
		if (finished) 
		    return null;
		
		// Names must be unique across all pages, including pages loaded from cache; a removed name
		// is stored as delete_ plus the name, so it can be inserted again.
		if (findRect(name) != null)
		    throw new RuntimeException("Key with name '" + name + "' is already in map");
		
		Rectangle rect = null;
    
		// Padding plus one pixel for the duplicated edge, on both sides: padding 2 with
		// duplicateBorder gives 6, so a 50x40 image needs a 56x46 node.
		int borderSize = (this.padding + (this.duplicateBorder ? 1 : 0)) << 1;
		Rectangle imageRect = new Rectangle(0, 0, mImage.getWidth() + borderSize, mImage.getHeight() + borderSize);
	    // An image that cannot fit even an empty page is rejected here, which also means the retry
	    // below succeeds on a fresh page.
	    if (imageRect.getWidth() > this.pageWidth || imageRect.getHeight() > this.pageHeight) {
	        throw new GdxRuntimeException("page size for '" + name + "' to small");
	    }
		PackNode node = findFreeNode(this.currentPage.rootNode, imageRect);
		if (node == null) {
		    // When the current page is full a new blank page becomes current and the insert is
		    // retried there; the old page keeps its pixmap until a refresh or finish releases it.
		    newPage();
		    return insertImage(name, mImage);
		}else{
		    node.name = name;
	
		    // The returned rectangle is the image area inside the node: the 56x46 node at (0,0)
		    // gives a 50x40 rectangle at (3,3).
		    rect = new Rectangle(node.bounds);    
		    rect.width -= borderSize;
		    rect.height -= borderSize;
	
		    borderSize = borderSize >> 1;
		    rect.x += borderSize; // adjust x
		    rect.y += borderSize; // adjust y 
	
		    this.currentPage.regions.put(name, rect);
	
		    Pixmap.Blending blending = this.currentPage.pixmap.getBlending();
		    // Blending is switched off so the image's alpha is copied as is rather than mixed with
		    // the blank page, then restored afterwards.
		    this.currentPage.pixmap.setBlending(Pixmap.Blending.None);
		    
		    this.currentPage.pixmap.drawPixmap(mImage, (int)rect.x, (int)rect.y);		    
		    // Copies the image's corner pixels and its first and last rows and columns into the
		    // one-pixel ring around it, which lies inside the node, so linear filtering at the
		    // edges samples the image's own colors instead of its neighbours.
		    if (this.duplicateBorder) {
				int mImageW = mImage.getWidth();
				int mImageH = mImage.getHeight();
				this.currentPage.pixmap.drawPixmap(mImage, 0, 0, 1, 1, (int)rect.x - 1, (int)rect.y - 1, 1, 1);
				this.currentPage.pixmap.drawPixmap(mImage, mImageW - 1, 0, 1, 1, (int)rect.x + (int)rect.width, (int)rect.y - 1, 1, 1);
				this.currentPage.pixmap.drawPixmap(mImage, 0, mImageH - 1, 1, 1, (int)rect.x - 1, (int)rect.y + (int)rect.height, 1, 1);
				this.currentPage.pixmap.drawPixmap(mImage, mImageW - 1, mImageH - 1, 1, 1, (int)rect.x + (int)rect.width, (int)rect.y + (int)rect.height, 1, 1);
	
				this.currentPage.pixmap.drawPixmap(mImage, 0, 0, mImageW, 1, (int)rect.x, (int)rect.y - 1, (int)rect.width, 1);
				this.currentPage.pixmap.drawPixmap(mImage, 0, mImageH - 1, mImageW, 1, (int)rect.x, (int)rect.y + (int)rect.height, (int)rect.width, 1);
				this.currentPage.pixmap.drawPixmap(mImage, 0, 0, 1, mImageH, (int)rect.x - 1, (int)rect.y, 1, (int)rect.height);
				this.currentPage.pixmap.drawPixmap(mImage, mImageW - 1, 0, 1, mImageH, (int)rect.x + (int)rect.width, (int)rect.y, 1, (int)rect.height);
		    }    
	
		    this.currentPage.pixmap.setBlending(blending);
		    
		    // Marks the name dirty so the next atlas update uploads the page and creates or
		    // retargets its region.
		    this.currentPage.names.add(name);
		}		
		
		return rect;
	}

    /**
     * Appends a blank page of the configured size and format with one free node covering it, and
     * makes it current.
     */
    private void newPage() {
        Page page = new Page();
        page.pixmap = new Pixmap(this.pageWidth, this.pageHeight, this.pageFormat);
        page.rootNode = new PackNode(0, 0, this.pageWidth, this.pageHeight, null, null, null);
        page.regions = new OrderedMap<String, Rectangle>();
    	this.pages.add(page);
        this.currentPage = page;
    }

    /**
     * An internal node has no name and two children; an unnamed leaf is free. A free leaf of
     * exactly the requested size is returned; a larger one is split along the axis with more
     * leftover space and the search continues in the part that fits. Example: a 256x256 leaf and a
     * 56x46 request leave 200 and 210, so it splits into a 256x46 strip and a 256x210 rest; the
     * strip then splits into 56x46 and 200x46, and the first is returned.
     */
    private PackNode findFreeNode(PackNode node, Rectangle bounds) {
		if (node.name == null && node.left != null && node.right != null) {
		    PackNode newNode = findFreeNode(node.left, bounds);
		    if(newNode == null)
		    	newNode = findFreeNode(node.right, bounds);
		    return newNode; 
		}else{
		    if (node.name == null) {
		        if (node.bounds.width == bounds.width && node.bounds.height == bounds.height) {
		        	return node;
		        }else{
				    if (node.bounds.width < bounds.width || node.bounds.height < bounds.height) {
				        return null;
				    }else{			    
					    node.left = new PackNode();
					    node.right = new PackNode();
					    
					    int deltaWidth = (int)(node.bounds.width) - (int)(bounds.width);
					    int deltaHeight = (int)(node.bounds.height) - (int)(bounds.height);
					    
					    if (deltaWidth > deltaHeight) {
							node.left.bounds.x = node.bounds.x;
							node.left.bounds.y = node.bounds.y;
							node.left.bounds.width = bounds.width;
							node.left.bounds.height = node.bounds.height;
					
							node.right.bounds.x = node.bounds.x + bounds.width;
							node.right.bounds.y = node.bounds.y;
							node.right.bounds.width = node.bounds.width - bounds.width;
							node.right.bounds.height = node.bounds.height;
					    }else{
							node.left.bounds.x = node.bounds.x;
							node.left.bounds.y = node.bounds.y;
							node.left.bounds.width = node.bounds.width;
							node.left.bounds.height = bounds.height;
					
							node.right.bounds.x = node.bounds.x;
							node.right.bounds.y = node.bounds.y + bounds.height;
							node.right.bounds.width = node.bounds.width;
							node.right.bounds.height = node.bounds.height - bounds.height;
					    }	    
					    return findFreeNode(node.left, bounds);
				    }
		        }
		    }else{
		        	return null;
		    }
		}
    }

    /**
     * Searches pages in order; a removed name is only found under its delete_ key.
     */
    public synchronized Rectangle findRect(String name) {
        Rectangle rect = null;
        for (final Page page : this.pages) {
            rect = page.regions.get(name);
            if (rect != null) {
                break;
            }
        }
        return rect;
    }


    /**
     * After this insertImage returns null, and page pixmaps are released unless managed mode is
     * on.
     */
    public synchronized void finish() {
    	//当所有的资源准备都已完毕，应该可以删除所有的Pixmap，以节省空间
        for (final Page page : this.pages) {
        	releasePageTexture(page);
        }        

        this.finished = true;
    }
    
    /**
     * Disposes only the pixmap, never the texture; in managed mode the pixmap is kept because a
     * managed texture is reloaded from the pixmap it wraps when the GL context is restored.
     */
    private void releasePageTexture(Page page){
    	//未启用托管时释放页面的pixmap
    	boolean manage = UIConfiguration.getInstance().isManaged();
        if(!manage && page.pixmap != null){
			page.pixmap.dispose();
			page.pixmap = null;
		}
    }

    /**
     * Node of the packing tree: bounds is its area in page pixels including the border, name marks
     * it occupied, and left and right are set only once it has been split.
     */
    static final class PackNode {
        public PackNode left, right;
        public Rectangle bounds;
        public String name;

        public PackNode(int x, int y, int width, int height, PackNode left, PackNode right, String name) {
            this.bounds = new Rectangle(x, y, width, height);
            this.left = left;
            this.right = right;
            this.name = name;
        }

        public PackNode() {
            this.bounds = new Rectangle();
        }
    }

    /**
     * One packing surface: regions maps names to image rectangles without border, pixmap holds the
     * pixels while they are still needed, texture is the GL copy, and names lists images drawn
     * since the last upload.
     */
    public class Page {
        OrderedMap<String, Rectangle> regions;
        Pixmap pixmap;
        Texture texture;
        PackNode rootNode;
        Array<String> names = new Array<String>();// 标记脏的
    }

    /**
     * Wraps the page pixmap without taking ownership, since the false argument keeps the pixmap
     * alive after upload, and reports itself managed so libGDX treats textures built from it as
     * reloadable after context loss.
     */
    public class ManagedTextureData extends PixmapTextureData {
        public ManagedTextureData(Pixmap pixmap, Pixmap.Format format, boolean useMipMaps) {
            super(pixmap, format, useMipMaps, false);
        }

        @Override
        public boolean isManaged() {
            return true;
        }
    }

	/**
	 * Uploads dirty pages and adds a new region for each dirty name rather than retargeting
	 * existing ones; it never saves or releases pages.
	 */
	public synchronized void reloadAtlas(TextureAtlas atlas, Texture.TextureFilter minFilter, Texture.TextureFilter magFilter,
			boolean useMipMaps) {
		//和refreshAtlas很像,重新加载图集上的脏图
        for (final Page page : pages) {
            if (page.texture == null) {
            	//由页面位图创建纹理
            	if (page.regions.size == 0 || page.names.size <= 0){
            		continue;
            	}
                page.texture = new Texture(new ManagedTextureData(page.pixmap, page.pixmap.getFormat(), useMipMaps));
                page.texture.setFilter(minFilter, magFilter);
                
	            for (String name : page.names) {
	            	Rectangle rect = page.regions.get(name);
	            	TextureRegion region = new TextureRegion(page.texture, (int)rect.x, (int)rect.y, (int)rect.width, (int)rect.height);
	            	atlas.addRegion(name, region);
	            }
                page.names.clear();
            }else if(page.names.size > 0){
            	//增量方式
                page.texture.load(page.texture.getTextureData());
            	
	            for (String name : page.names) {
	            	Rectangle rect = page.regions.get(name);
	            	TextureRegion region = new TextureRegion(page.texture, (int)rect.x, (int)rect.y, (int)rect.width, (int)rect.height);
	            	atlas.addRegion(name, region);
	            }
                page.names.clear();

                // Stops after the first page that already had a texture and dirty names; any later
                // dirty pages wait for another call.
                break;
            }
        }
	}
}
