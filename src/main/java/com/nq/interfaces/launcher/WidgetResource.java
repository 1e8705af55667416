/*
 * Models a resource record as a Thrift struct with an id string, an integer type and up to five
 * nested resource structs, and moves it to and from a Thrift protocol. Reading and writing look up
 * the protocol's scheme class in SCHEMES, which hands out either a field-tagged standard scheme or
 * a compact tuple scheme. The standard scheme calls validate, which only passes the check on to
 * the nested structs that are present. Presence of the reference fields is signalled by null, but
 * presence of type lives in bit 0 of issetBitfield, so setTypeIsSet(true) must follow any direct
 * assignment to type for compareValues and the tuple writer to count it. Loading the class
 * registers META_DATA with Thrift's shared metadata map.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The fields are public and the schemes assign them directly, so callers may also assign them;
 * only type keeps a presence flag apart from its value.
 */
public class WidgetResource implements 
	Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
	
	/**
	 * Written by the standard scheme at struct begin; its name matches the prefix that toString
	 * prints.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
      "TWidgetResource");
	
	// Resource Id.
	public String resourceId;
	/**
	 * Descriptor of name, wire type 11 (Thrift's string code, read back with readString) and field
	 * id 1; the id must match case 1 in the standard reader and RESOURCE_ID in the enum.
	 */
	private static final org.apache.thrift.protocol.TField RESOURCE_ID_FIELD_DESC 
		= new org.apache.thrift.protocol.TField("resourceId", (byte) 11, (short) 1);
	
	// Identify what type of resource this is.
	public int type;
	/**
	 * Wire type 8 is Thrift's 32-bit integer code, paired with readI32 and writeI32; field id 2.
	 */
	private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC 
		= new org.apache.thrift.protocol.TField("type", (byte) 8, (short) 2);

	/**
	 * Null means absent here: isSetAppResource, equalsTo, compareValues and both schemes all test
	 * this reference.
	 */
	public AppResource appResource;
	/**
	 * Wire type 12 is Thrift's struct code, so the nested object writes itself between the field
	 * markers. Ids 3 to 7 must stay in step with the reader's switch cases, the enum and the tuple
	 * bit positions, which are the id minus one.
	 */
	private static final org.apache.thrift.protocol.TField APP_RESOURCE_FIELD_DESC
			= new org.apache.thrift.protocol.TField("appResource", (byte) 12, (short) 3);
	
	public WallpaperResource wallpaperResource;
	private static final org.apache.thrift.protocol.TField WALLPAPER_RESOURCE_FIELD_DESC
			= new org.apache.thrift.protocol.TField("wallpaperResource", (byte) 12, (short) 4);
	
	public ThemeResource themeResource;
	private static final org.apache.thrift.protocol.TField THEME_RESOURCE_FIELD_DESC
			= new org.apache.thrift.protocol.TField("themeResource", (byte) 12, (short) 5);
	
	public WebResource webResource;
	private static final org.apache.thrift.protocol.TField WEB_RESOURCE_FIELD_DESC
			= new org.apache.thrift.protocol.TField("webResource", (byte) 12, (short) 6);
	
	public LockerResource lockerResource;
	private static final org.apache.thrift.protocol.TField LOCKER_RESOURCE_FIELD_DESC
			= new org.apache.thrift.protocol.TField("lockerResource", (byte) 12, (short) 7);
	
	/**
	 * Keyed by the class that a protocol's getScheme returns. A protocol whose scheme class is
	 * neither key finds no factory, and read or write then throws a NullPointerException.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES =
		    new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
	
	static {
	    // The standard scheme tags each field with its id and type, so unknown or mismatched
	    // fields can be skipped when read.
	    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new WidgetResourceStandardSchemeFactory());
	    // The tuple scheme sends a presence bit set followed by bare values, so writer and reader
	    // must agree on field order.
	    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new WidgetResourceTupleSchemeFactory());
	}
	
	/**
	 * One constant per struct field, holding its Thrift id and name; the constants key META_DATA.
	 */
	public enum WidgetResourceField {
		RESOURCE_ID((short) 1, "resourceId"),
	    TYPE((short) 2, "type"),
	    APP_RESOURCE((short) 3, "appResource"),
	    WALLPAPER_RESOURCE((short) 4, "wallpaperResource"),
	    THEME_RESOURCE((short) 5, "themeResource"),
	    WEB_RESOURCE((short) 6, "webResource"),
	    LOCKER_RESOURCE((short) 7, "lockerResource");
		  
		
		/**
		 * Filled once by the static block below with every constant, keyed by its field name.
		 */
		private static final Map<String, WidgetResourceField> BY_NAME =
        new HashMap<String, WidgetResourceField>();
		
		static {
		    for (WidgetResourceField field : EnumSet.allOf(WidgetResourceField.class)) {
		       BY_NAME.put(field.getFieldName(), field);
		    }
		}
	
		// Thrift id and its corresponding name.
		private final short thriftId;
		private final String fieldName;
    
		WidgetResourceField(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
      }

		public String getFieldName() {
			return fieldName;
		}
        
  }
	
	/**
	 * Unmodifiable view of an EnumMap, so iteration follows the constants' declaration order,
	 * which is id order 1 to 7.
	 */
	public static final Map<WidgetResourceField, org.apache.thrift.meta_data.FieldMetaData> META_DATA;
  
	static {
		Map<WidgetResourceField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<WidgetResourceField, org.apache.thrift.meta_data.FieldMetaData>(WidgetResourceField.class);
    
		// The requirement byte 3 in each entry is Thrift's default requiredness, neither required
		// nor optional.
		tmpMap.put(WidgetResourceField.RESOURCE_ID, new org.apache.thrift.meta_data.FieldMetaData("resourceId", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(WidgetResourceField.TYPE, new org.apache.thrift.meta_data.FieldMetaData("type", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		// Nested fields use StructMetaData so tools walking the metadata can reach the nested
		// class.
		tmpMap.put(WidgetResourceField.APP_RESOURCE, new org.apache.thrift.meta_data.FieldMetaData("appResource", (byte) 3, 
				new org.apache.thrift.meta_data.StructMetaData((byte) 12, AppResource.class)));
		tmpMap.put(WidgetResourceField.WALLPAPER_RESOURCE, new org.apache.thrift.meta_data.FieldMetaData("wallpaperResource", (byte) 3,
				new org.apache.thrift.meta_data.StructMetaData((byte) 12, WallpaperResource.class)));
		tmpMap.put(WidgetResourceField.THEME_RESOURCE, new org.apache.thrift.meta_data.FieldMetaData("themeResource", (byte) 3,
				new org.apache.thrift.meta_data.StructMetaData((byte) 12, ThemeResource.class)));
		tmpMap.put(WidgetResourceField.WEB_RESOURCE, new org.apache.thrift.meta_data.FieldMetaData("webResource", (byte) 3, 
				new org.apache.thrift.meta_data.StructMetaData((byte) 12, WebResource.class)));
		tmpMap.put(WidgetResourceField.LOCKER_RESOURCE, new org.apache.thrift.meta_data.FieldMetaData("lockerResource", (byte) 3, 
				new org.apache.thrift.meta_data.StructMetaData((byte) 12, LockerResource.class)));

    META_DATA = Collections.unmodifiableMap(tmpMap);

    // Registers the map under this class in Thrift's global lookup so generic Thrift code can find
    // the field descriptions.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(WidgetResource.class, META_DATA);
	}

	/**
	 * Only bit 0 is used, for type; a primitive int has no null, so its presence needs this
	 * separate flag.
	 */
	private byte issetBitfield = 0;
	
	@Override
  public int compareTo(Object o) {    
	  // An argument of any other class throws ClassCastException here, and a null one fails inside
	  // compareValues.
	  return compareValues((WidgetResource) o);
  }
	
	@Override
  public boolean equals(Object that) {
	    if (null == that || !(that instanceof WidgetResource)) {
	      return false;
	    }
	    return equalsTo((WidgetResource) that);
	  }
	
	/**
	 * For each reference field, both absent counts as equal, one absent is unequal, and both
	 * present falls through to a value comparison. type is compared by value only, without its set
	 * flag.
	 */
	public boolean equalsTo(WidgetResource that) {
	    if (that == null) {
	      return false;
	    }

	    boolean thisPresent_resourceId = this.isSetResourceId();
	    boolean thatPresent_resourceId = that.isSetResourceId();
	    if (thisPresent_resourceId || thatPresent_resourceId) {
	      if (!(thisPresent_resourceId && thatPresent_resourceId)) {
	        return false;
	      }

	      // Reached only when both ids are non-null, so String.equals cannot meet a null receiver.
	      if (!this.resourceId.equals(that.resourceId)) {
	        return false;
	      }
	    }

	    if (this.type != that.type) {
	      return false;
	    }
	    
        boolean thisPresent_appResource = this.isSetAppResource();
        boolean thatPresent_appResource = that.isSetAppResource();
        if (thisPresent_appResource || thatPresent_appResource) {
          if (!(thisPresent_appResource && thatPresent_appResource)) {
            return false;
          }
          // Nested structs compare themselves with their own isEqualTo.
          if (!this.appResource.isEqualTo(that.appResource)) {
            return false;
          }
        }
        boolean thisPresent_wallpaperResource = this.isSetWallpaperResource();
        boolean thatPresent_wallpaperResource = that.isSetWallpaperResource();
        if (thisPresent_wallpaperResource || thatPresent_wallpaperResource) {
          if (!(thisPresent_wallpaperResource && thatPresent_wallpaperResource)) {
            return false;
          }
          if (!this.wallpaperResource.isEqualTo(that.wallpaperResource)) {
            return false;
          }
        }
        boolean thisPresent_themeResource = this.isSetThemeResource();
        boolean thatPresent_themeResource = that.isSetThemeResource();
        if (thisPresent_themeResource || thatPresent_themeResource) {
          if (!(thisPresent_themeResource && thatPresent_themeResource)) {
            return false;
          }
          if (!this.themeResource.isEqualTo(that.themeResource)) {
            return false;
          }
        }
        boolean thisPresent_webResource = this.isSetWebResource();
        boolean thatPresent_webResource = that.isSetWebResource();
        if (thisPresent_webResource || thatPresent_webResource) {
          if (!(thisPresent_webResource && thatPresent_webResource)) {
            return false;
          }
          if (!this.webResource.isEqualTo(that.webResource)) {
            return false;
          }
        }
        boolean thisPresent_lockerResource = this.isSetLockerResource();
        boolean thatPresent_lockerResource = that.isSetLockerResource();
        if (thisPresent_lockerResource || thatPresent_lockerResource) {
          if (!(thisPresent_lockerResource && thatPresent_lockerResource)) {
            return false;
          }
          if (!this.lockerResource.isEqualTo(that.lockerResource)) {
            return false;
          }
        }

	    return true;
	  }
	
	@Override
  public int hashCode() {
		// Every instance returns the same value, which stays consistent with equalsTo whatever
		// fields are set.
		return 0;
	}
	
	/**
	 * Orders field by field in id order and stops at the first difference; for each field an
	 * absent value sorts before a present one, because Boolean false compares below true. Example:
	 * this has resourceId "a" and other has none, so TRUE.compareTo(FALSE) gives 1 and this sorts
	 * after other without looking further. A null other throws at getClass.
	 */
	public int compareValues(WidgetResource other) {
	    int lastComparison = 0;

	    // Only objects of different classes, such as a subclass, are ordered by class name.
	    if (!getClass().equals(other.getClass())) {
	      return getClass().getName().compareTo(other.getClass().getName());
	    }

	    lastComparison = Boolean.valueOf(isSetResourceId()).compareTo(other.isSetResourceId());
            if (lastComparison != 0) {
              return lastComparison;
	    }
	    if (isSetResourceId()) {
	      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.resourceId, other.resourceId);
	      if (lastComparison != 0) {
	              return lastComparison;
	      }
	    }
	    // Unlike equalsTo, type's presence here comes from bit 0, so two objects with type 0
	    // differ when only one has the bit set.
	    lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
      if (lastComparison != 0) {
        return lastComparison;
	    }
	    if (isSetType()) {
	      // The set flags already matched above, so both sides hold a set type when this runs.
	      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.type, other.type);
	      if (lastComparison != 0) {
	              return lastComparison;
	      }
	    }
	    lastComparison = Boolean.valueOf(isSetAppResource()).compareTo(other.isSetAppResource());
	    if (lastComparison != 0) {
	    		return lastComparison;
	    }
	    if (isSetAppResource()) {
	    		// TBaseHelper compares the nested structs through their own compareTo.
	    		lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appResource, other.appResource);
	    		if (lastComparison != 0) {
		        return lastComparison;
	    		}
	    }
	    lastComparison = Boolean.valueOf(isSetWallpaperResource()).compareTo(other.isSetWallpaperResource());
	    if (lastComparison != 0) {
	    		return lastComparison;
	    }
	    if (isSetWallpaperResource()) {
	    		lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.wallpaperResource, other.wallpaperResource);
	    		if (lastComparison != 0) {
	    			return lastComparison;
	    		}
	    }
	    lastComparison = Boolean.valueOf(isSetThemeResource()).compareTo(other.isSetThemeResource());
	    if (lastComparison != 0) {
	    		return lastComparison;
	    }
	    if (isSetThemeResource()) {
	    		lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.themeResource, other.themeResource);
	    		if (lastComparison != 0) {
	    			return lastComparison;
	    		}
	    }
	    lastComparison = Boolean.valueOf(isSetWebResource()).compareTo(other.isSetWebResource());
	    if (lastComparison != 0) {
	    		return lastComparison;
	    }
	    if (isSetWebResource()) {
	    	lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.webResource, other.webResource);
	    		if (lastComparison != 0) {
	    			return lastComparison;
	    		}
	    }
	    lastComparison = Boolean.valueOf(isSetLockerResource()).compareTo(other.isSetLockerResource());
	    if (lastComparison != 0) {
	    		return lastComparison;
	    }
	    if (isSetLockerResource()) {
	    	lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lockerResource, other.lockerResource);
	    		if (lastComparison != 0) {
	    			return lastComparison;
	    		}
	    }
	    return 0;
	}
	
	// Reads this struct with the scheme that matches the protocol.
	@Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
	    // The scheme instance comes fresh from the factory on each call; it fills this object in
	    // place.
	    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
	  }

	  // Writes this struct with the scheme that matches the protocol.
	  @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
	    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
	  }
	  
	  public String getResourceId() {
		    return this.resourceId;
	  }
      
	  public boolean isSetResourceId() {
		    return this.resourceId != null;
	  }
	  
	  /**
	   * Passing true changes nothing, since presence follows the non-null value assigned
	   * beforehand; false clears the id to null.
	   */
	  public void setResourceIdIsSet(boolean value) {
		    if (!value) {
		    	this.resourceId = null;
		    }
	    }
      
	  public int getType() {
		    return this.type;
	  }
        
	  public boolean isSetType() {
		    // Reads bit 0 of issetBitfield; the value of type itself plays no part.
		    return org.apache.thrift.EncodingUtils.testBit(issetBitfield, 0);
	  }

	  public void setTypeIsSet(boolean value) {
		    // setBit returns a new byte with bit 0 set or cleared; other bits are kept.
		    this.issetBitfield = org.apache.thrift.EncodingUtils.setBit(
		    		this.issetBitfield, 0, value);
	  }
	  
	  public AppResource getAppResource() {
	    	return this.appResource;
	  }
	  
	  public boolean isSetAppResource() {
	    	return this.appResource != null;
	  }
	  
	  /**
	   * As with the id, only false has an effect, and it drops the nested struct.
	   */
	  public void setAppResourceIsSet(boolean value) {
	    	if (!value) {
	    		this.appResource = null;
	    	}
	  }

	  public WallpaperResource getWallpaperResource() {
	    	return this.wallpaperResource;
	  }
	  
	  public boolean isSetWallpaperResource() {
	    	return this.wallpaperResource != null;
	  }
	  
	  public void setWallpaperResourceIsSet(boolean value) {
	    	if (!value) {
	    		this.wallpaperResource = null;
	    	}
	  }
	  
	  public ThemeResource getThemeResource() {
	    	return this.themeResource;
	  }
	  
	  public boolean isSetThemeResource() {
	    	return this.themeResource != null;
	  }
	  
	  public void setThemeResourceIsSet(boolean value) {
	    	if (!value) {
	    		this.themeResource = null;
	    	}
	  }

	  public WebResource getWebResource() {
	    	return this.webResource;
	  }
	  
	  public boolean isSetWebResource() {
	    	return this.webResource != null;
	  }
	  
	  public void setWebResourceIsSet(boolean value) {
	    	if (!value) {
	    		this.webResource = null;
	    	}
	  }
	  
	  public LockerResource getLockerResource() {
		  return this.lockerResource;
	  }
	  
	  public boolean isSetLockerResource() {
		  return this.lockerResource != null;
	  }
	  
	  public void setLockerResourceIsSet(boolean value) {
		  if(!value) {
			  this.lockerResource = null;
		  }
	  }
	  
	  @Override
	  public String toString() {
		  // Every field is printed, absent ones as "null" and type even when unset, joined by ",
		  // ", for example TWidgetResource(resourceId:x, type:0, appResource:null, ...).
		  StringBuilder sb = new StringBuilder("TWidgetResource(");
		  boolean first = true;
	    
		  sb.append("resourceId:");
		  if (this.resourceId == null) {
		      sb.append("null");
		  } else {
		      sb.append(this.resourceId);
		  }
		  first = false;
		  if (!first) {
			  sb.append(", ");
		  }
	    
		  sb.append("type:");
		  sb.append(this.type);
		  first = false;
	    
		  if (!first) { 
			  sb.append(", ");
		  }
	    
		  sb.append("appResource:");
		  if (this.appResource == null) {
			  sb.append("null");
		  } else {
			  sb.append(this.appResource);
		  }
	    
		  first = false;
		  if (!first) {
	    		sb.append(", ");
		  }
	    
		  sb.append("wallpaperResource:");
		  if (this.wallpaperResource == null) {
			  sb.append("null");
		  } else {
	    		sb.append(this.wallpaperResource);
		  }
	    
		  first = false;
		  if (!first) {
	    	  sb.append(", ");
		  }
	    
		  sb.append("themeResource:");
		  if (this.themeResource == null) {
			  sb.append("null");
		  } else {
	    	  sb.append(this.themeResource);
		  }
		  
		  first = false;
		  if (!first) {
	    	  sb.append(", ");
		  }
	    
		  sb.append("webResource:");
		  if (this.webResource == null) {
			  sb.append("null");
		  } else {
	    	  sb.append(this.webResource);
		  }

		  first = false;
		  if(!first) {
			  sb.append(", ");
		  }
		  
	    	sb.append("lockerResource:");
	    	if (this.lockerResource == null) {
	    		sb.append("null");
	    	} else {
	    		sb.append(this.lockerResource);
	    	}

	    	
	    	sb.append(")");
	    	return sb.toString();
	  }
	  
	  /**
	   * No checks on this struct's own fields; each present nested struct validates itself, and
	   * the first TException it throws propagates.
	   */
	  public void validate() throws org.apache.thrift.TException {

		  if (this.appResource != null) {
			  this.appResource.validate();
		  }
		  if (this.wallpaperResource != null) {
			  this.wallpaperResource.validate();
		  }
		  if (this.themeResource != null) {
			  this.themeResource.validate();
		  }
		  if (this.webResource != null) {
			  this.webResource.validate();
		  }
		  if (this.lockerResource != null) {
			  this.lockerResource.validate();
		  }
	  }
	  
  	/**
  	 * Returns a new, stateless scheme object on every call.
  	 */
  	private static class WidgetResourceStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public WidgetResourceStandardScheme getScheme() {
          return new WidgetResourceStandardScheme();
        }
    }
  
	  /**
	   * Works through the field markers of Thrift's standard protocols; fields can arrive in any
	   * order.
	   */
	  private static class WidgetResourceStandardScheme extends org.apache.thrift.scheme.StandardScheme<WidgetResource> {
		  
		  // Reads the struct field by field.
		  @Override
      public void read(org.apache.thrift.protocol.TProtocol iprot, 
				  WidgetResource struct) throws org.apache.thrift.TException {
			  // Fields missing from the stream keep whatever values the target object already had,
			  // since nothing is reset before the loop.
			  org.apache.thrift.protocol.TField schemeField;
			    iprot.readStructBegin();
			    
			    while (true) {
			      schemeField = iprot.readFieldBegin();
			      if (schemeField.type == 0) { // STOP.
			        break;
			      }
			      
			      // A known id with an unexpected wire type, or an unknown id, has its value
			      // skipped so the stream stays aligned on the next field.
			      switch (schemeField.id) {
				        case 1:
				        	if (schemeField.type == 11) {
				        		struct.resourceId = iprot.readString();
				        		struct.setResourceIdIsSet(true);
				        	} else {
				        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				        	}
				        	break;
				        case 2:
				        	if (schemeField.type == 8) {
				        		struct.type = iprot.readI32();
				        		struct.setTypeIsSet(true);
				        	} else {
				        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				        	}
				        	break;
				        case 3:
				        	if (schemeField.type == 12) {
				        		// A fresh nested object is made and fills itself from the stream,
				        		// replacing any earlier reference.
				        		struct.appResource = new AppResource();
				        		struct.appResource.read(iprot);
				        		struct.setAppResourceIsSet(true);
				        	} else {
				        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				        	}
				        	break;
				        case 4:
				        	if (schemeField.type == 12) {
				        		struct.wallpaperResource = new WallpaperResource();
				        		struct.wallpaperResource.read(iprot);
				        		struct.setWallpaperResourceIsSet(true);
				        	} else {
				        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				        	}
				        	break;
				        case 5:
				        	if (schemeField.type == 12) {
				        		struct.themeResource = new ThemeResource();
				        		struct.themeResource.read(iprot);
				        		struct.setThemeResourceIsSet(true);
				        	} else {
				        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				        	}
				        	break;
				        case 6:
				        	if (schemeField.type == 12) {
				        		struct.webResource = new WebResource();
				        		struct.webResource.read(iprot);
				        		struct.setWebResourceIsSet(true);
				        	} else {
				        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				        	}
				        	break;
				        case 7:
				        	if(schemeField.type == 12) {
				        		struct.lockerResource = new LockerResource();
				        		struct.lockerResource.read(iprot);
				        		struct.setLockerResourceIsSet(true);
				        	} else {
				        		org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				        	}
				        	break;				        	
				        default:
				        	org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
			        
			      }
		        
		        // Each field, read or skipped, must be closed before the next header is read.
		        iprot.readFieldEnd();
		    }
		    iprot.readStructEnd();

		    // Runs after the whole struct has been consumed, so a failing nested check surfaces as
		    // a TException with the stream already past this struct.
		    struct.validate();
	  }

	// Writes the struct field by field; unset objects are left out.
	@Override
    public void write(org.apache.thrift.protocol.TProtocol oprot,
        WidgetResource struct) throws org.apache.thrift.TException {
      // Validates before any bytes are written, so a failing nested struct leaves nothing partial
      // on the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null id is left out entirely; the reader then leaves resourceId untouched.
      if (struct.resourceId != null) {
    	  oprot.writeFieldBegin(RESOURCE_ID_FIELD_DESC);
    	  oprot.writeString(struct.resourceId);
    	  oprot.writeFieldEnd();
      }
      // type is written on every call, even when its set bit is clear, so readers always receive a
      // value, 0 by default.
      oprot.writeFieldBegin(TYPE_FIELD_DESC);
      oprot.writeI32(struct.type);
      oprot.writeFieldEnd();
      if (struct.appResource != null) {
    	  	oprot.writeFieldBegin(APP_RESOURCE_FIELD_DESC);
    	  	struct.appResource.write(oprot);
    	  	oprot.writeFieldEnd();
      }
      if (struct.wallpaperResource != null) {
    	  oprot.writeFieldBegin(WALLPAPER_RESOURCE_FIELD_DESC);
  	  	struct.wallpaperResource.write(oprot);
  	  	oprot.writeFieldEnd();
      }
      if (struct.themeResource != null) {
    	  oprot.writeFieldBegin(THEME_RESOURCE_FIELD_DESC);
  	  	struct.themeResource.write(oprot);
  	  	oprot.writeFieldEnd();
      }
      if (struct.webResource != null) {
    	  oprot.writeFieldBegin(WEB_RESOURCE_FIELD_DESC);
  	  	struct.webResource.write(oprot);
  	  	oprot.writeFieldEnd();
      }
      if (struct.lockerResource != null) {
    	  oprot.writeFieldBegin(LOCKER_RESOURCE_FIELD_DESC);
	  	struct.lockerResource.write(oprot);
	  	oprot.writeFieldEnd();
      }

      
      // The stop marker ends the field list; the reader's loop breaks on it, seeing field type 0.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
	}
	
	/**
	 * No ids or types go on the wire, so the write order below and the read order must match
	 * exactly.
	 */
	private static class WidgetResourceTupleScheme extends org.apache.thrift.scheme.TupleScheme<WidgetResource> {
	
		// Writes a bit set of the present fields, then those fields.
		@Override
      public void write(org.apache.thrift.protocol.TProtocol prot, WidgetResource struct) throws org.apache.thrift.TException {
	      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
	      // Bit i stands for field id i + 1; for example, with only resourceId and webResource
	      // present, bits 0 and 5 are set.
	      BitSet optionals = new BitSet();
	      if (struct.isSetResourceId()) {
	        optionals.set(0);
	      }
	      if (struct.isSetType()) {
	        optionals.set(1);
	      }
	      if (struct.isSetAppResource()) {
	      	optionals.set(2);
	      }
	      if (struct.isSetWallpaperResource()) {
	    	  	optionals.set(3);
	      }
	      if (struct.isSetThemeResource()) {
	    	  	optionals.set(4);
	      }
	      if (struct.isSetWebResource()) {
	    	  	optionals.set(5);
	      }
	      if (struct.isSetLockerResource()) {
	    	  	optionals.set(6);
	      }
	      // Exactly 7 bits are written, and the reader must ask for the same count.
	      oprot.writeBitSet(optionals, 7);
	      if (struct.isSetResourceId()) {
	        oprot.writeString(struct.resourceId);
	      }
	      if (struct.isSetType()) {
	        // Unlike the standard scheme, type is sent only when bit 0 of issetBitfield is set.
	        oprot.writeI32(struct.type);
	      }
	      if (struct.isSetAppResource()) {
	        struct.appResource.write(oprot);
	      }
	      if (struct.isSetWallpaperResource()) {
	      	struct.wallpaperResource.write(oprot);
	      }
	      if (struct.isSetThemeResource()) {
	      	struct.themeResource.write(oprot);
	      }
	      if (struct.isSetWebResource()) {
	      	struct.webResource.write(oprot);
	      }
	      if (struct.isSetLockerResource()) {
	    	  	struct.lockerResource.write(oprot);
	      }

	  }

	  // Reads the bit set of present fields, then those fields.
	  @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, WidgetResource struct) throws org.apache.thrift.TException {
	      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
	      // Fields whose bit is clear keep their existing values in the target object.
	      BitSet incoming = iprot.readBitSet(7);
	      if (incoming.get(0)) {
		        struct.resourceId = iprot.readString();
		        struct.setResourceIdIsSet(true);
	      }
	      if (incoming.get(1)) {
	        struct.type = iprot.readI32();
	        struct.setTypeIsSet(true);
	      }
	      if (incoming.get(2)) {
	      	// Each present nested struct reads itself from the same tuple protocol in bit order.
	      	struct.appResource = new AppResource();
	      	struct.appResource.read(iprot);
	      	struct.setAppResourceIsSet(true);
	      }
	      if (incoming.get(3)) {
	    	  	struct.wallpaperResource = new WallpaperResource();
	    	  	struct.wallpaperResource.read(iprot);
	    	  	struct.setWallpaperResourceIsSet(true);
	      }
	      if (incoming.get(4)) {
	    	  	struct.themeResource = new ThemeResource();
	    	  	struct.themeResource.read(iprot);
	    	  	struct.setThemeResourceIsSet(true);
	      }
	      if (incoming.get(5)) {
	    	  	struct.webResource = new WebResource();
	    	  	struct.webResource.read(iprot);
	    	  	struct.setWebResourceIsSet(true);
	      }
	      if (incoming.get(6)) {
	    	  	struct.lockerResource = new LockerResource();
	    	  	struct.lockerResource.read(iprot);
	    	  	struct.setLockerResourceIsSet(true);
	      }
	  }
  }
	  
	/**
	 * Returns a new tuple scheme each time; SCHEMES holds this factory under the TupleScheme key.
	 */
	private static class WidgetResourceTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
	
		@Override
  	public WidgetResourceTupleScheme getScheme() {
	  		return new WidgetResourceTupleScheme();
		}
  	}
	  
	
}
