/*
 * Holds one city record of nine string fields and converts it to and from Apache Thrift wire form.
 * A field counts as present exactly when its reference is non-null; the isSet/setIsSet pairs,
 * deepEquals, compareFields, toString and both serializers all test presence that way. read and
 * write pick a scheme from the static SCHEMES map by the protocol's scheme class. The standard
 * scheme writes tagged fields ended by a stop marker, while the tuple scheme writes a nine-bit
 * presence set followed by the present strings in field-id order. The constructor presets the two
 * msc fields to "0", so they count as present until cleared or overwritten.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Comparable is used raw, so compareTo accepts any Object and casts it to City; passing a non-City
 * throws ClassCastException before any field is compared.
 */
public class City implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
   /**
    * The struct name "TCity" is written by the standard scheme's writeStructBegin, and toString
    * uses the same text as its prefix.
    */
   private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TCity");
   /**
    * Each descriptor pairs a wire name with type 11 (Thrift's string type) and a field id from 1
    * to 9. These ids must agree with the Fields enum, the case labels in CityStandardScheme.read
    * and the bit order in CityTupleScheme, or data lands in the wrong field.
    */
   private static final org.apache.thrift.protocol.TField CITY_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("cityId", (byte)11, (short)1);
   private static final org.apache.thrift.protocol.TField CITY_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("cityName", (byte)11, (short)2);
   private static final org.apache.thrift.protocol.TField ADMINAREAS_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("adminareasId", (byte)11, (short)3);
   private static final org.apache.thrift.protocol.TField ADMINAREAS_FIELD_DESC = new org.apache.thrift.protocol.TField("adminareas", (byte)11, (short)4);
   private static final org.apache.thrift.protocol.TField COUNTRY_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("countryId", (byte)11, (short)5);
   private static final org.apache.thrift.protocol.TField COUNTRY_FIELD_DESC = new org.apache.thrift.protocol.TField("country", (byte)11, (short)6);
   private static final org.apache.thrift.protocol.TField TIME_ZONE_FIELD_DESC = new org.apache.thrift.protocol.TField("timeZone", (byte)11, (short)7);
   private static final org.apache.thrift.protocol.TField MSC_CITY_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("mscCityId", (byte)11, (short)8);
   private static final org.apache.thrift.protocol.TField MSC_CITY_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("mscCityName", (byte)11, (short)9);
   /**
    * Maps a scheme class to the factory that builds the matching reader/writer. The static block
    * fills it with exactly two entries, StandardScheme and TupleScheme, before any instance can be
    * read or written.
    */
   private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap();
   /**
    * The nine public fields can be assigned directly; assigning null is the same as marking the
    * field unset, since presence is tested by nullness alone.
    */
   public String cityId;
   public String cityName;
   public String adminareasId;
   public String adminareas;
   public String countryId;
   public String country;
   public String timeZone;
   public String mscCityId;
   public String mscCityName;
   /**
    * Built once in the static block as an unmodifiable EnumMap keyed by Fields, so callers cannot
    * add or remove entries.
    */
   public static final Map<City.Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
   /**
    * Lists the two fields whose metadata requirement is 2 (Thrift's optional), matching the two
    * entries registered with that value below.
    */
   private City.Fields[] optionalFields;

   public City() {
      this.optionalFields = new City.Fields[]{City.Fields.MSC_CITY_ID, City.Fields.MSC_CITY_NAME};
      // Because both msc fields start as "0" rather than null, a freshly built City reports them
      // as set. Both serializers therefore emit them unless a caller clears them first, and a read
      // that omits them leaves "0" in place.
      this.mscCityId = "0";
      this.mscCityName = "0";
   }

   /**
    * Delegates entirely to compareFields, so ordering follows field-id order with unset fields
    * first.
    */
   public int compareTo(Object o) {
      return this.compareFields((City)o);
   }

   /**
    * Presence is derived purely from nullness, so an empty string "" still counts as set.
    */
   public boolean isSetCityId() {
      return this.cityId != null;
   }

   /**
    * Only false has an effect: it nulls the field. Passing true changes nothing, which is why the
    * schemes assign the value first and then call this with true.
    */
   public void setCityIdIsSet(boolean value) {
      if(!value) {
         this.cityId = null;
      }

   }

   public boolean isSetCityName() {
      return this.cityName != null;
   }

   public void setCityNameIsSet(boolean value) {
      if(!value) {
         this.cityName = null;
      }

   }

   public boolean isSetAdminareasId() {
      return this.adminareasId != null;
   }

   public void setAdminareasIdIsSet(boolean value) {
      if(!value) {
         this.adminareasId = null;
      }

   }

   public boolean isSetAdminareas() {
      return this.adminareas != null;
   }

   public void setAdminareasIsSet(boolean value) {
      if(!value) {
         this.adminareas = null;
      }

   }

   public boolean isSetCountryId() {
      return this.countryId != null;
   }

   public void setCountryIdIsSet(boolean value) {
      if(!value) {
         this.countryId = null;
      }

   }

   public boolean isSetCountry() {
      return this.country != null;
   }

   public void setCountryIsSet(boolean value) {
      if(!value) {
         this.country = null;
      }

   }

   public boolean isSetTimeZone() {
      return this.timeZone != null;
   }

   public void setTimeZoneIsSet(boolean value) {
      if(!value) {
         this.timeZone = null;
      }

   }

   public boolean isSetMscCityId() {
      return this.mscCityId != null;
   }

   public void setMscCityIdIsSet(boolean value) {
      if(!value) {
         this.mscCityId = null;
      }

   }

   public boolean isSetMscCityName() {
      return this.mscCityName != null;
   }

   public void setMscCityNameIsSet(boolean value) {
      if(!value) {
         this.mscCityName = null;
      }

   }

   /**
    * Non-City arguments and null return false; otherwise the field-by-field test in deepEquals
    * decides.
    */
   public boolean equals(Object that) {
      if(that != null && that instanceof City) {
         return this.deepEquals((City)that);
      } else {
         return false;
      }
   }

   /**
    * Walks the fields in id order and returns false at the first mismatch. A pair matches when
    * both sides are unset, or both are set and String.equals holds. Example: this.cityId null and
    * that.cityId "7" gives presence false versus true, so the result is false without comparing
    * later fields.
    */
   public boolean deepEquals(City that) {
      if(that == null) {
         return false;
      } else {
         boolean this_present_cityId = this.isSetCityId();
         boolean that_present_cityId = that.isSetCityId();
         // Each nested condition has the same shape: both absent, or both present and equal. A
         // single side being present fails the test.
         if(!this_present_cityId && !that_present_cityId || this_present_cityId && that_present_cityId && this.cityId.equals(that.cityId)) {
            boolean this_present_cityName = this.isSetCityName();
            boolean that_present_cityName = that.isSetCityName();
            if(!this_present_cityName && !that_present_cityName || this_present_cityName && that_present_cityName && this.cityName.equals(that.cityName)) {
               boolean this_present_adminareasId = this.isSetAdminareasId();
               boolean that_present_adminareasId = that.isSetAdminareasId();
               if(!this_present_adminareasId && !that_present_adminareasId || this_present_adminareasId && that_present_adminareasId && this.adminareasId.equals(that.adminareasId)) {
                  boolean this_present_adminareas = this.isSetAdminareas();
                  boolean that_present_adminareas = that.isSetAdminareas();
                  if(!this_present_adminareas && !that_present_adminareas || this_present_adminareas && that_present_adminareas && this.adminareas.equals(that.adminareas)) {
                     boolean this_present_countryId = this.isSetCountryId();
                     boolean that_present_countryId = that.isSetCountryId();
                     if(!this_present_countryId && !that_present_countryId || this_present_countryId && that_present_countryId && this.countryId.equals(that.countryId)) {
                        boolean this_present_country = this.isSetCountry();
                        boolean that_present_country = that.isSetCountry();
                        if(!this_present_country && !that_present_country || this_present_country && that_present_country && this.country.equals(that.country)) {
                           boolean this_present_timeZone = this.isSetTimeZone();
                           boolean that_present_timeZone = that.isSetTimeZone();
                           if(!this_present_timeZone && !that_present_timeZone || this_present_timeZone && that_present_timeZone && this.timeZone.equals(that.timeZone)) {
                              boolean this_present_mscCityId = this.isSetMscCityId();
                              boolean that_present_mscCityId = that.isSetMscCityId();
                              if(!this_present_mscCityId && !that_present_mscCityId || this_present_mscCityId && that_present_mscCityId && this.mscCityId.equals(that.mscCityId)) {
                                 boolean this_present_mscCityName = this.isSetMscCityName();
                                 boolean that_present_mscCityName = that.isSetMscCityName();
                                 // The last field's test is returned directly, so true means all
                                 // nine fields passed.
                                 return !this_present_mscCityName && !that_present_mscCityName || this_present_mscCityName && that_present_mscCityName && this.mscCityName.equals(that.mscCityName);
                              } else {
                                 return false;
                              }
                           } else {
                              return false;
                           }
                        } else {
                           return false;
                        }
                     } else {
                        return false;
                     }
                  } else {
                     return false;
                  }
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Every instance returns 0. This stays consistent with equals, because equal objects always
    * share a hash, but hash-based collections place every City in the same bucket.
    */
   public int hashCode() {
      return 0;
   }

   /**
    * Gives a total order by comparing presence first and then value, field by field in id order,
    * and returns the first nonzero result. A null argument throws NullPointerException at the
    * getClass call.
    */
   public int compareFields(City typedOther) {
      int lastComparison = 0;
      // If the two objects have different runtime classes, for example a subclass, the order falls
      // back to comparing their fully qualified class names.
      if(!this.getClass().equals(typedOther.getClass())) {
         return this.getClass().getName().compareTo(typedOther.getClass().getName());
      } else {
         // Boolean ordering puts false before true, so an unset field sorts first. Example:
         // this.cityId null and other.cityId "x" gives FALSE.compareTo(TRUE) = -1.
         lastComparison = Boolean.valueOf(this.isSetCityId()).compareTo(Boolean.valueOf(typedOther.isSetCityId()));
         if(lastComparison != 0) {
            return lastComparison;
         } else {
            if(this.isSetCityId()) {
               // The values are compared only when both sides are set, since equal presence has
               // already been established. TBaseHelper.compareTo on two Strings uses their natural
               // lexicographic order.
               lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cityId, typedOther.cityId);
               if(lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetCityName()).compareTo(Boolean.valueOf(typedOther.isSetCityName()));
            if(lastComparison != 0) {
               return lastComparison;
            } else {
               if(this.isSetCityName()) {
                  lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cityName, typedOther.cityName);
                  if(lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetAdminareasId()).compareTo(Boolean.valueOf(typedOther.isSetAdminareasId()));
               if(lastComparison != 0) {
                  return lastComparison;
               } else {
                  if(this.isSetAdminareasId()) {
                     lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.adminareasId, typedOther.adminareasId);
                     if(lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetAdminareas()).compareTo(Boolean.valueOf(typedOther.isSetAdminareas()));
                  if(lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if(this.isSetAdminareas()) {
                        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.adminareas, typedOther.adminareas);
                        if(lastComparison != 0) {
                           return lastComparison;
                        }
                     }

                     lastComparison = Boolean.valueOf(this.isSetCountryId()).compareTo(Boolean.valueOf(typedOther.isSetCountryId()));
                     if(lastComparison != 0) {
                        return lastComparison;
                     } else {
                        if(this.isSetCountryId()) {
                           lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.countryId, typedOther.countryId);
                           if(lastComparison != 0) {
                              return lastComparison;
                           }
                        }

                        lastComparison = Boolean.valueOf(this.isSetCountry()).compareTo(Boolean.valueOf(typedOther.isSetCountry()));
                        if(lastComparison != 0) {
                           return lastComparison;
                        } else {
                           if(this.isSetCountry()) {
                              lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.country, typedOther.country);
                              if(lastComparison != 0) {
                                 return lastComparison;
                              }
                           }

                           lastComparison = Boolean.valueOf(this.isSetTimeZone()).compareTo(Boolean.valueOf(typedOther.isSetTimeZone()));
                           if(lastComparison != 0) {
                              return lastComparison;
                           } else {
                              if(this.isSetTimeZone()) {
                                 lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeZone, typedOther.timeZone);
                                 if(lastComparison != 0) {
                                    return lastComparison;
                                 }
                              }

                              lastComparison = Boolean.valueOf(this.isSetMscCityId()).compareTo(Boolean.valueOf(typedOther.isSetMscCityId()));
                              if(lastComparison != 0) {
                                 return lastComparison;
                              } else {
                                 if(this.isSetMscCityId()) {
                                    lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mscCityId, typedOther.mscCityId);
                                    if(lastComparison != 0) {
                                       return lastComparison;
                                    }
                                 }

                                 lastComparison = Boolean.valueOf(this.isSetMscCityName()).compareTo(Boolean.valueOf(typedOther.isSetMscCityName()));
                                 if(lastComparison != 0) {
                                    return lastComparison;
                                 } else {
                                    if(this.isSetMscCityName()) {
                                       lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mscCityName, typedOther.mscCityName);
                                       if(lastComparison != 0) {
                                          return lastComparison;
                                       }
                                    }

                                    // This is reached only when every field tied, so it returns 0.
                                    return lastComparison;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   // Reads this struct using the scheme registered for the protocol
   @Override
   public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
      // iprot.getScheme() returns the scheme class the protocol uses, and that class is the key
      // into SCHEMES. A new scheme object is built on each call.
      SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   // Writes this struct using the scheme registered for the protocol
   @Override
   public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
      // The same lookup as read. The tuple protocol gets the compact bit-set layout, and other
      // protocols get the tagged standard layout.
      SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   /**
    * Produces "TCity(cityId:…, cityName:…, …)", printing "null" for unset values. The first seven
    * fields always appear; the two msc fields appear only when set.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder("TCity(");
      boolean first = true;
      sb.append("cityId:");
      if(this.cityId == null) {
         sb.append("null");
      } else {
         sb.append(this.cityId);
      }

      // first is forced to false before every test, so the ", " separator after each of the first
      // seven fields is always appended.
      first = false;
      if(!first) {
         sb.append(", ");
      }

      sb.append("cityName:");
      if(this.cityName == null) {
         sb.append("null");
      } else {
         sb.append(this.cityName);
      }

      first = false;
      if(!first) {
         sb.append(", ");
      }

      sb.append("adminareasId:");
      if(this.adminareasId == null) {
         sb.append("null");
      } else {
         sb.append(this.adminareasId);
      }

      first = false;
      if(!first) {
         sb.append(", ");
      }

      sb.append("adminareas:");
      if(this.adminareas == null) {
         sb.append("null");
      } else {
         sb.append(this.adminareas);
      }

      first = false;
      if(!first) {
         sb.append(", ");
      }

      sb.append("countryId:");
      if(this.countryId == null) {
         sb.append("null");
      } else {
         sb.append(this.countryId);
      }

      first = false;
      if(!first) {
         sb.append(", ");
      }

      sb.append("country:");
      if(this.country == null) {
         sb.append("null");
      } else {
         sb.append(this.country);
      }

      first = false;
      if(!first) {
         sb.append(", ");
      }

      sb.append("timeZone:");
      if(this.timeZone == null) {
         sb.append("null");
      } else {
         sb.append(this.timeZone);
      }

      // After timeZone no separator has been added yet. Each msc field, when present, adds its own
      // leading ", ". When neither is present the text ends with timeZone's value and ")".
      first = false;
      // Because the constructor defaults this field to "0", it is printed unless it was cleared.
      if(this.isSetMscCityId()) {
         if(!first) {
            sb.append(", ");
         }

         sb.append("mscCityId:");
         if(this.mscCityId == null) {
            sb.append("null");
         } else {
            sb.append(this.mscCityId);
         }

         first = false;
      }

      if(this.isSetMscCityName()) {
         if(!first) {
            sb.append(", ");
         }

         sb.append("mscCityName:");
         if(this.mscCityName == null) {
            sb.append("null");
         } else {
            sb.append(this.mscCityName);
         }

         first = false;
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * The body is empty, so no field is checked. Both standard-scheme read and write still call it,
    * which gives one place for checks to run on every pass.
    */
   public void validate() throws org.apache.thrift.TException {
   }

   static {
      // Registration keys must be the scheme classes that protocols report from getScheme(),
      // because read and write look them up by exactly that key.
      SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new City.CityStandardSchemeFactory());
      SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new City.CityTupleSchemeFactory());
      // An EnumMap keeps the entries in Fields declaration order, which is the same as field-id
      // order.
      Map<City.Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap(City.Fields.class);
      // Requirement 3 is Thrift's default requirement and value type 11 is string; the first seven
      // fields share this shape.
      tmpMap.put(City.Fields.CITY_ID, new org.apache.thrift.meta_data.FieldMetaData("cityId", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
      tmpMap.put(City.Fields.CITY_NAME, new org.apache.thrift.meta_data.FieldMetaData("cityName", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
      tmpMap.put(City.Fields.ADMINAREAS_ID, new org.apache.thrift.meta_data.FieldMetaData("adminareasId", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
      tmpMap.put(City.Fields.ADMINAREAS, new org.apache.thrift.meta_data.FieldMetaData("adminareas", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
      tmpMap.put(City.Fields.COUNTRY_ID, new org.apache.thrift.meta_data.FieldMetaData("countryId", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
      tmpMap.put(City.Fields.COUNTRY, new org.apache.thrift.meta_data.FieldMetaData("country", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
      tmpMap.put(City.Fields.TIME_ZONE, new org.apache.thrift.meta_data.FieldMetaData("timeZone", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
      // Requirement 2 marks the two msc fields as optional, the only entries that differ from the
      // rest.
      tmpMap.put(City.Fields.MSC_CITY_ID, new org.apache.thrift.meta_data.FieldMetaData("mscCityId", (byte)2, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
      tmpMap.put(City.Fields.MSC_CITY_NAME, new org.apache.thrift.meta_data.FieldMetaData("mscCityName", (byte)2, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
      // The map is wrapped as unmodifiable before it is published, so the public static reference
      // cannot be used to change the metadata.
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Registers the metadata globally under City.class so that Thrift utilities can look it up
      // by class.
      org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(City.class, (Map) metaDataMap);
   }

   /**
    * One constant per field, declared in id order. Each thriftId must equal the id in the matching
    * TField descriptor.
    */
   public static enum Fields {
      CITY_ID((short)1, "cityId"),
      CITY_NAME((short)2, "cityName"),
      ADMINAREAS_ID((short)3, "adminareasId"),
      ADMINAREAS((short)4, "adminareas"),
      COUNTRY_ID((short)5, "countryId"),
      COUNTRY((short)6, "country"),
      TIME_ZONE((short)7, "timeZone"),
      MSC_CITY_ID((short)8, "mscCityId"),
      MSC_CITY_NAME((short)9, "mscCityName");

      /**
       * Filled once when the enum initializes, from each constant's field name. Two constants with
       * the same name would leave only the later one.
       */
      private static final Map<String, City.Fields> byName = new HashMap();
      private final short thriftId;
      private final String fieldName;

      static {
         // EnumSet.allOf iterates in declaration order, so every constant is added.
         for (City.Fields field : EnumSet.allOf(City.Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }

      private Fields(short thriftId, String fieldName) {
         this.thriftId = thriftId;
         this.fieldName = fieldName;
      }

      public String getFieldName() {
         return this.fieldName;
      }
   }

   /**
    * The compact encoding used with TTupleProtocol. Writer and reader must agree on the same
    * nine-bit layout and the same value order, because no field ids or types are sent.
    */
   private static class CityTupleScheme extends org.apache.thrift.scheme.TupleScheme<City> {
      private CityTupleScheme() {
      }

      // Writes a presence bit set (bit n for field n + 1), then the present fields
      @Override
      public void write(org.apache.thrift.protocol.TProtocol prot, City struct) throws org.apache.thrift.TException {
         org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
         // Bit i stands for the field with id i + 1. Example: only cityId and timeZone set gives
         // bits 0 and 6, followed by exactly two strings.
         BitSet optionals = new BitSet();
         if(struct.isSetCityId()) {
            optionals.set(0);
         }

         if(struct.isSetCityName()) {
            optionals.set(1);
         }

         if(struct.isSetAdminareasId()) {
            optionals.set(2);
         }

         if(struct.isSetAdminareas()) {
            optionals.set(3);
         }

         if(struct.isSetCountryId()) {
            optionals.set(4);
         }

         if(struct.isSetCountry()) {
            optionals.set(5);
         }

         if(struct.isSetTimeZone()) {
            optionals.set(6);
         }

         if(struct.isSetMscCityId()) {
            optionals.set(7);
         }

         if(struct.isSetMscCityName()) {
            optionals.set(8);
         }

         // Always writes nine bits, even when all are clear, so the reader can always consume a
         // fixed-size presence set.
         oprot.writeBitSet(optionals, 9);
         // Values follow in the same order as the bits. Since presence equals non-null, no null is
         // ever passed to writeString.
         if(struct.isSetCityId()) {
            oprot.writeString(struct.cityId);
         }

         if(struct.isSetCityName()) {
            oprot.writeString(struct.cityName);
         }

         if(struct.isSetAdminareasId()) {
            oprot.writeString(struct.adminareasId);
         }

         if(struct.isSetAdminareas()) {
            oprot.writeString(struct.adminareas);
         }

         if(struct.isSetCountryId()) {
            oprot.writeString(struct.countryId);
         }

         if(struct.isSetCountry()) {
            oprot.writeString(struct.country);
         }

         if(struct.isSetTimeZone()) {
            oprot.writeString(struct.timeZone);
         }

         if(struct.isSetMscCityId()) {
            oprot.writeString(struct.mscCityId);
         }

         if(struct.isSetMscCityName()) {
            oprot.writeString(struct.mscCityName);
         }

      }

      // Reads the presence bit set, then the fields it marks
      @Override
      public void read(org.apache.thrift.protocol.TProtocol prot, City struct) throws org.apache.thrift.TException {
         org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
         // Must be 9 to match the writer. A different width would misalign every string that
         // follows.
         BitSet incoming = iprot.readBitSet(9);
         // A clear bit leaves the field untouched. On a new City this keeps the constructor's "0"
         // for an absent msc field and null for the others.
         if(incoming.get(0)) {
            struct.cityId = iprot.readString();
            struct.setCityIdIsSet(true);
         }

         if(incoming.get(1)) {
            struct.cityName = iprot.readString();
            struct.setCityNameIsSet(true);
         }

         if(incoming.get(2)) {
            struct.adminareasId = iprot.readString();
            struct.setAdminareasIdIsSet(true);
         }

         if(incoming.get(3)) {
            struct.adminareas = iprot.readString();
            struct.setAdminareasIsSet(true);
         }

         if(incoming.get(4)) {
            struct.countryId = iprot.readString();
            struct.setCountryIdIsSet(true);
         }

         if(incoming.get(5)) {
            struct.country = iprot.readString();
            struct.setCountryIsSet(true);
         }

         if(incoming.get(6)) {
            struct.timeZone = iprot.readString();
            struct.setTimeZoneIsSet(true);
         }

         if(incoming.get(7)) {
            struct.mscCityId = iprot.readString();
            struct.setMscCityIdIsSet(true);
         }

         if(incoming.get(8)) {
            struct.mscCityName = iprot.readString();
            struct.setMscCityNameIsSet(true);
         }

      }
   }

   /**
    * Each getScheme call returns a new CityTupleScheme instance.
    */
   private static class CityTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      private CityTupleSchemeFactory() {
      }

      @Override
      public City.CityTupleScheme getScheme() {
         return new City.CityTupleScheme();
      }
   }

   /**
    * The tagged encoding: each field carries its id and type, so fields can arrive in any order
    * and unknown ones can be skipped.
    */
   private static class CityStandardScheme extends org.apache.thrift.scheme.StandardScheme<City> {
      private CityStandardScheme() {
      }

      // Reads fields until the stop field; unknown ids and wrong types are skipped
      @Override
      public void read(org.apache.thrift.protocol.TProtocol iprot, City struct) throws org.apache.thrift.TException {
         iprot.readStructBegin();

         // Loops until the stop marker. Each iteration consumes exactly one field header, its
         // value (read or skipped) and the field end.
         while(true) {
            org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
            // Type 0 is Thrift's stop marker. The struct end is consumed and validate runs before
            // returning, so validate sees the fully read object.
            if(schemeField.type == 0) {
               iprot.readStructEnd();
               struct.validate();
               return;
            }

            // The id selects the target field. A later duplicate of the same id overwrites the
            // earlier value.
            switch(schemeField.id) {
            case 1:
               // Type 11 is string. Any other type under a known id is skipped rather than read,
               // so the field keeps its prior value. Example: id 3 arriving as an i32 leaves
               // adminareasId unchanged.
               if(schemeField.type != 11) {
                  org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
               } else {
                  struct.cityId = iprot.readString();
                  struct.setCityIdIsSet(true);
               }
               break;
            case 2:
               if(schemeField.type != 11) {
                  org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
               } else {
                  struct.cityName = iprot.readString();
                  struct.setCityNameIsSet(true);
               }
               break;
            case 3:
               if(schemeField.type != 11) {
                  org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
               } else {
                  struct.adminareasId = iprot.readString();
                  struct.setAdminareasIdIsSet(true);
               }
               break;
            case 4:
               if(schemeField.type != 11) {
                  org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
               } else {
                  struct.adminareas = iprot.readString();
                  struct.setAdminareasIsSet(true);
               }
               break;
            case 5:
               if(schemeField.type != 11) {
                  org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
               } else {
                  struct.countryId = iprot.readString();
                  struct.setCountryIdIsSet(true);
               }
               break;
            case 6:
               if(schemeField.type != 11) {
                  org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
               } else {
                  struct.country = iprot.readString();
                  struct.setCountryIsSet(true);
               }
               break;
            case 7:
               if(schemeField.type != 11) {
                  org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
               } else {
                  struct.timeZone = iprot.readString();
                  struct.setTimeZoneIsSet(true);
               }
               break;
            case 8:
               if(schemeField.type != 11) {
                  org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
               } else {
                  struct.mscCityId = iprot.readString();
                  struct.setMscCityIdIsSet(true);
               }
               break;
            case 9:
               if(schemeField.type != 11) {
                  org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
               } else {
                  struct.mscCityName = iprot.readString();
                  struct.setMscCityNameIsSet(true);
               }
               break;
            // Ids outside 1 to 9 are skipped by their declared type, which lets data with extra
            // fields still be read.
            default:
               org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Called after both reads and skips, keeping the protocol's field framing balanced.
            iprot.readFieldEnd();
         }
      }

      /**
       * Writes each non-null field with its descriptor in id order, then the stop marker that ends
       * CityStandardScheme.read's loop.
       */
      @Override
      public void write(org.apache.thrift.protocol.TProtocol oprot, City struct) throws org.apache.thrift.TException {
         // validate runs before any bytes are written, so any exception it throws leaves nothing
         // partly written by this method.
         struct.validate();
         oprot.writeStructBegin(City.STRUCT_DESC);
         // Null fields are left out entirely. A reader therefore keeps its own current value for
         // them, not null.
         if(struct.cityId != null) {
            oprot.writeFieldBegin(City.CITY_ID_FIELD_DESC);
            oprot.writeString(struct.cityId);
            oprot.writeFieldEnd();
         }

         if(struct.cityName != null) {
            oprot.writeFieldBegin(City.CITY_NAME_FIELD_DESC);
            oprot.writeString(struct.cityName);
            oprot.writeFieldEnd();
         }

         if(struct.adminareasId != null) {
            oprot.writeFieldBegin(City.ADMINAREAS_ID_FIELD_DESC);
            oprot.writeString(struct.adminareasId);
            oprot.writeFieldEnd();
         }

         if(struct.adminareas != null) {
            oprot.writeFieldBegin(City.ADMINAREAS_FIELD_DESC);
            oprot.writeString(struct.adminareas);
            oprot.writeFieldEnd();
         }

         if(struct.countryId != null) {
            oprot.writeFieldBegin(City.COUNTRY_ID_FIELD_DESC);
            oprot.writeString(struct.countryId);
            oprot.writeFieldEnd();
         }

         if(struct.country != null) {
            oprot.writeFieldBegin(City.COUNTRY_FIELD_DESC);
            oprot.writeString(struct.country);
            oprot.writeFieldEnd();
         }

         if(struct.timeZone != null) {
            oprot.writeFieldBegin(City.TIME_ZONE_FIELD_DESC);
            oprot.writeString(struct.timeZone);
            oprot.writeFieldEnd();
         }

         // The null test and isSetMscCityId are equivalent here. With the constructor default, "0"
         // is written unless the field was cleared.
         if(struct.mscCityId != null && struct.isSetMscCityId()) {
            oprot.writeFieldBegin(City.MSC_CITY_ID_FIELD_DESC);
            oprot.writeString(struct.mscCityId);
            oprot.writeFieldEnd();
         }

         if(struct.mscCityName != null && struct.isSetMscCityName()) {
            oprot.writeFieldBegin(City.MSC_CITY_NAME_FIELD_DESC);
            oprot.writeString(struct.mscCityName);
            oprot.writeFieldEnd();
         }

         // The stop field is required. Without it, the reading loop would go on to interpret
         // whatever bytes come next as another field header.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Each getScheme call returns a new CityStandardScheme instance.
    */
   private static class CityStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      private CityStandardSchemeFactory() {
      }

      @Override
      public City.CityStandardScheme getScheme() {
         return new City.CityStandardScheme();
      }
   }
}
