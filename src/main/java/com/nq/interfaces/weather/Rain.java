/*
 * Holds three text values for a rain reading and converts them to and from a Thrift protocol
 * stream. A static block registers one factory for the standard field-tagged encoding and one for
 * the compact tuple encoding. Read and write pick between them by the protocol's scheme class, and
 * each scheme then moves the three string fields in id order 1, 2, 3. A null field means unset
 * throughout: the isSet methods, equality, ordering, toString and both encoders all test for null
 * rather than keep separate flags.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implements the raw Comparable and TBase types, so compareTo takes Object and casts it; passing
 * anything other than a Rain throws ClassCastException.
 */
public class Rain implements Serializable, Cloneable, Comparable, TBase {
   /**
    * Struct name passed to writeStructBegin; the standard reader ignores the struct header and
    * matches fields by id alone.
    */
   private static final TStruct STRUCT_DESC = new TStruct("TRain");
   /**
    * Type 11 is the Thrift string type. Ids 1 to 3 here must stay in step with the standard
    * reader's switch cases, the enum ids and the tuple bit positions, which are the id minus one.
    */
   private static final TField RAIN_VALUE_FIELD_DESC = new TField("rainValue", (byte)11, (short)1);
   private static final TField RAIN_UNIT_FIELD_DESC = new TField("rainUnit", (byte)11, (short)2);
   private static final TField RAIN_PHRASE_FIELD_DESC = new TField("rainPhrase", (byte)11, (short)3);
   /**
    * Keyed by scheme class. Only StandardScheme and TupleScheme are registered, so read and write can
    * only dispatch to one of those two.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
   /**
    * Public and unguarded: assigning null here is the same as unsetting the field, since every
    * presence check tests for null.
    */
   public String rainValue;
   public String rainUnit;
   public String rainPhrase;
   /**
    * Built once in the static block as an unmodifiable EnumMap, so iteration follows enum order.
    */
   public static final Map<Rain.RainField, FieldMetaData> metaDataMap;

   @Override
   public int compareTo(Object other) {
      return this.compareToTyped((Rain)other);
   }

   public boolean isSetRainValue() {
      return this.rainValue != null;
   }

   /**
    * Only the false case has an effect and passing true does nothing. A field becomes set only by
    * assigning a non-null value, as the readers do before calling this.
    */
   public void setRainValueIsSet(boolean set) {
      if (!set) {
         this.rainValue = null;
      }

   }

   public boolean isSetRainUnit() {
      return this.rainUnit != null;
   }

   public void setRainUnitIsSet(boolean set) {
      if (!set) {
         this.rainUnit = null;
      }

   }

   public boolean isSetRainPhrase() {
      return this.rainPhrase != null;
   }

   public void setRainPhraseIsSet(boolean set) {
      if (!set) {
         this.rainPhrase = null;
      }

   }

   @Override
   public boolean equals(Object that) {
      // instanceof is already false for null, so a null argument yields false; subclasses of Rain
      // also pass the test and are compared field by field.
      return that != null && that instanceof Rain ? this.deepEquals((Rain)that) : false;
   }

   /**
    * Each field matches when both sides are unset or both are set with equal strings; checks run
    * value, unit, phrase and stop at the first mismatch. For example, rainValue null on both sides
    * passes, while null on one side and an empty string on the other fails, because the empty
    * string counts as set.
    */
   public boolean deepEquals(Rain that) {
      if (that == null) {
         return false;
      }
      boolean this_present_rainValue = this.isSetRainValue();
      boolean that_present_rainValue = that.isSetRainValue();
      if (!this_present_rainValue && !that_present_rainValue || this_present_rainValue && that_present_rainValue && this.rainValue.equals(that.rainValue)) {
         boolean this_present_rainUnit = this.isSetRainUnit();
         boolean that_present_rainUnit = that.isSetRainUnit();
         if (!this_present_rainUnit && !that_present_rainUnit || this_present_rainUnit && that_present_rainUnit && this.rainUnit.equals(that.rainUnit)) {
            boolean this_present_rainPhrase = this.isSetRainPhrase();
            boolean that_present_rainPhrase = that.isSetRainPhrase();
            return !this_present_rainPhrase && !that_present_rainPhrase || this_present_rainPhrase && that_present_rainPhrase && this.rainPhrase.equals(that.rainPhrase);
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Returns the same value for every instance, which keeps the equals contract because equal
      // objects always hash alike.
      return 0;
   }

   /**
    * Orders first by class name when the runtime classes differ, then field by field in id order.
    * For each field, presence is compared first, with unset before set in Boolean ordering, then
    * the strings if both are set. So a Rain with only rainUnit sorts before one with only
    * rainValue, because rainValue is compared first and false comes before true.
    */
   public int compareToTyped(Rain other) {
      int lastComparison = 0;
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         lastComparison = Boolean.valueOf(this.isSetRainValue()).compareTo(other.isSetRainValue());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            // Presence was equal by this point, so testing this side alone tells whether both
            // strings are non-null.
            if (this.isSetRainValue()) {
               lastComparison = TBaseHelper.compareTo(this.rainValue, other.rainValue);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetRainUnit()).compareTo(other.isSetRainUnit());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetRainUnit()) {
                  lastComparison = TBaseHelper.compareTo(this.rainUnit, other.rainUnit);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetRainPhrase()).compareTo(other.isSetRainPhrase());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetRainPhrase()) {
                     lastComparison = TBaseHelper.compareTo(this.rainPhrase, other.rainPhrase);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  return 0;
               }
            }
         }
      }
   }

   /**
    * A protocol whose scheme class is not one of the two registered keys gets null from the map,
    * and the call throws NullPointerException before any bytes are read.
    */
   @Override
   public void read(TProtocol iprot) throws TException {
      // Looks up the factory registered under iprot.getScheme() and calls the scheme's read, which both
      // schemes here implement as a read into this object.
      SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   @Override
   public void write(TProtocol oprot) throws TException {
      // Mirror of read. The scheme's write is the write path.
      SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   @Override
   public String toString() {
      // Prints every field in id order, with unset ones shown as null, e.g. TRain(rainValue:5,
      // rainUnit:null, rainPhrase:null).
      StringBuilder sb = new StringBuilder("TRain(");
      sb.append("rainValue:");
      if (this.rainValue == null) {
         sb.append("null");
      } else {
         sb.append(this.rainValue);
      }

      sb.append(", ");
      sb.append("rainUnit:");
      if (this.rainUnit == null) {
         sb.append("null");
      } else {
         sb.append(this.rainUnit);
      }

      sb.append(", ");
      sb.append("rainPhrase:");
      if (this.rainPhrase == null) {
         sb.append("null");
      } else {
         sb.append(this.rainPhrase);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Performs no checks because no field is required. The standard scheme's read and write call
    * it, but the tuple scheme does not.
    */
   public void validate() throws TException {
   }

   static {
      // Runs during class initialisation, so both factories are in the map before any read or
      // write can look one up.
      SCHEMES.put(StandardScheme.class, new Rain.RainStandardSchemeFactory());
      SCHEMES.put(TupleScheme.class, new Rain.RainTupleSchemeFactory());
      Map<Rain.RainField, FieldMetaData> tmpMap = new EnumMap(Rain.RainField.class);
      // Requirement code 3 marks a default field, neither required nor optional, and value type 11
      // is string.
      tmpMap.put(Rain.RainField.RAIN_VALUE, new FieldMetaData("rainValue", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(Rain.RainField.RAIN_UNIT, new FieldMetaData("rainUnit", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(Rain.RainField.RAIN_PHRASE, new FieldMetaData("rainPhrase", (byte)3, new FieldValueMetaData((byte)11)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Publishes the map under Rain.class in the library's global struct metadata registry.
      FieldMetaData.addStructMetaDataMap(Rain.class, (Map)metaDataMap);
   }

   /**
    * Builds a new scheme object on each getScheme call. The schemes hold no state, so each read or
    * write simply gets a fresh instance.
    */
   private static class RainStandardSchemeFactory implements SchemeFactory {
      private RainStandardSchemeFactory() {
      }

      public Rain.RainStandardScheme getStandardScheme() {
         return new Rain.RainStandardScheme();
      }

      @Override
      public IScheme getScheme() {
         return this.getStandardScheme();
      }
   }

   /**
    * Writes each non-null field as a tagged entry and ends with a stop marker. It reads tagged
    * entries in any order until that marker, so fields absent from the stream keep whatever values
    * the target object already held.
    */
   private static class RainStandardScheme extends StandardScheme {
      private RainStandardScheme() {
      }

      @Override
      public void write(TProtocol prot, TBase struct) throws TException {
         // The TBase overloads cast and forward to the typed overloads below; a struct of another
         // type throws ClassCastException here.
         this.write(prot, (Rain)struct);
      }

      @Override
      public void read(TProtocol prot, TBase struct) throws TException {
         this.read(prot, (Rain)struct);
      }

      public void write(TProtocol prot, Rain struct) throws TException {
         struct.validate();
         prot.writeStructBegin(Rain.STRUCT_DESC);
         // Null fields are left out entirely rather than written as empty, so a reader sees them
         // as absent.
         if (struct.rainValue != null) {
            prot.writeFieldBegin(Rain.RAIN_VALUE_FIELD_DESC);
            prot.writeString(struct.rainValue);
            prot.writeFieldEnd();
         }

         if (struct.rainUnit != null) {
            prot.writeFieldBegin(Rain.RAIN_UNIT_FIELD_DESC);
            prot.writeString(struct.rainUnit);
            prot.writeFieldEnd();
         }

         if (struct.rainPhrase != null) {
            prot.writeFieldBegin(Rain.RAIN_PHRASE_FIELD_DESC);
            prot.writeString(struct.rainPhrase);
            prot.writeFieldEnd();
         }

         // The stop marker is what ends the reader's loop below.
         prot.writeFieldStop();
         prot.writeStructEnd();
      }

      public void read(TProtocol prot, Rain struct) throws TException {
         prot.readStructBegin();

         while(true) {
            TField schemeField = prot.readFieldBegin();
            // Type 0 is the stop marker that writeFieldStop emits.
            if (schemeField.type == 0) {
               prot.readStructEnd();
               struct.validate();
               return;
            }

            switch(schemeField.id) {
            case 1:
               // A known id arriving with a non-string type is skipped, leaving the field
               // unchanged instead of failing the read.
               if (schemeField.type == 11) {
                  struct.rainValue = prot.readString();
                  struct.setRainValueIsSet(true);
               } else {
                  TProtocolUtil.skip(prot, schemeField.type);
               }
               break;
            case 2:
               if (schemeField.type == 11) {
                  struct.rainUnit = prot.readString();
                  struct.setRainUnitIsSet(true);
               } else {
                  TProtocolUtil.skip(prot, schemeField.type);
               }
               break;
            case 3:
               if (schemeField.type == 11) {
                  struct.rainPhrase = prot.readString();
                  struct.setRainPhraseIsSet(true);
               } else {
                  TProtocolUtil.skip(prot, schemeField.type);
               }
               break;
            // Unknown ids are skipped, so data carrying extra fields still reads.
            default:
               TProtocolUtil.skip(prot, schemeField.type);
            }

            prot.readFieldEnd();
         }
      }
   }

   private static class RainTupleSchemeFactory implements SchemeFactory {
      private RainTupleSchemeFactory() {
      }

      public Rain.RainTupleScheme getTupleScheme() {
         return new Rain.RainTupleScheme();
      }

      @Override
      public IScheme getScheme() {
         return this.getTupleScheme();
      }
   }

   /**
    * Encodes a 3-bit presence mask followed by only the present strings, with no ids or types.
    * Reader and writer must therefore agree exactly on bit order and field order.
    */
   private static class RainTupleScheme extends TupleScheme<Rain> {
      private RainTupleScheme() {
      }

      @Override
      public void read(TProtocol iprot, Rain struct) throws TException {
         TTupleProtocol tprot = (TTupleProtocol)iprot;
         // Bit i stands for field id i+1. Only fields whose bit is set are read; the rest keep
         // their prior values.
         BitSet incoming = tprot.readBitSet(3);
         if (incoming.get(0)) {
            struct.rainValue = tprot.readString();
            struct.setRainValueIsSet(true);
         }

         if (incoming.get(1)) {
            struct.rainUnit = tprot.readString();
            struct.setRainUnitIsSet(true);
         }

         if (incoming.get(2)) {
            struct.rainPhrase = tprot.readString();
            struct.setRainPhraseIsSet(true);
         }

      }

      @Override
      public void write(TProtocol oprot, Rain struct) throws TException {
         TTupleProtocol tprot = (TTupleProtocol)oprot;
         // Built from the same isSet checks that gate the string writes below, so the mask and the
         // payload agree. For example, value and phrase set gives bits 0 and 2, followed by two
         // strings.
         BitSet optionals = new BitSet();
         if (struct.isSetRainValue()) {
            optionals.set(0);
         }

         if (struct.isSetRainUnit()) {
            optionals.set(1);
         }

         if (struct.isSetRainPhrase()) {
            optionals.set(2);
         }

         tprot.writeBitSet(optionals, 3);
         if (struct.isSetRainValue()) {
            tprot.writeString(struct.rainValue);
         }

         if (struct.isSetRainUnit()) {
            tprot.writeString(struct.rainUnit);
         }

         if (struct.isSetRainPhrase()) {
            tprot.writeString(struct.rainPhrase);
         }

      }
   }

   /**
    * Pairs each field with its Thrift id and name; the ids match the TField descriptors and the
    * standard reader's switch cases.
    */
   public static enum RainField {
      RAIN_VALUE((short)1, "rainValue"),
      RAIN_UNIT((short)2, "rainUnit"),
      RAIN_PHRASE((short)3, "rainPhrase");

      private static final Map<String, Rain.RainField> byName = new HashMap();
      private final short thriftFieldId;
      private final String fieldName;

      public String getFieldName() {
         return this.fieldName;
      }

      static {
         // Fills byName from every constant once the enum is initialised.
         for (Rain.RainField field : EnumSet.allOf(Rain.RainField.class)) {
            byName.put(field.getFieldName(), field);
         }

      }

      private RainField(short thriftFieldId, String fieldName) {
         this.thriftFieldId = thriftFieldId;
         this.fieldName = fieldName;
      }
   }
}
