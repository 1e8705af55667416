/*
 * Holds four text values for wind, namely a speed value, a speed unit, a direction and a phrase,
 * and converts them to and from a Thrift protocol stream. Two scheme factories registered in the
 * static block provide a field-tagged standard encoding and a compact tuple encoding. Read and
 * write choose between them by the protocol's scheme class. Each field counts as set exactly when
 * it is non-null, and equality, ordering, toString and both encoders apply that test in id order 1
 * to 4. Only phrase is marked optional in the metadata, and toString leaves it out when it is
 * null.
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
 * anything other than a Wind throws ClassCastException.
 */
public class Wind implements Serializable, Cloneable, Comparable, TBase {
   /**
    * Struct name passed to writeStructBegin; the standard reader ignores the struct header and
    * matches fields by id alone.
    */
   private static final TStruct STRUCT_DESC = new TStruct("TWind");
   /**
    * All four descriptors use type 11, the Thrift string type. Ids 1 to 4 must stay in step with
    * the standard reader's switch cases, the enum ids and the tuple bit positions, which are the
    * id minus one.
    */
   private static final TField SPEED_VALUE_FIELD_DESC = new TField("speedValue", (byte)11, (short)1);
   private static final TField SPEED_UNIT_FIELD_DESC = new TField("speedUnit", (byte)11, (short)2);
   private static final TField DIRECTION_FIELD_DESC = new TField("direction", (byte)11, (short)3);
   private static final TField PHRASE_FIELD_DESC = new TField("phrase", (byte)11, (short)4);
   /**
    * Keyed by scheme class. Only StandardScheme and TupleScheme are registered, so read and write can
    * only dispatch to one of those two.
    */
   private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap();
   /**
    * Public and unguarded: setting any of these four fields to null is the same as unsetting it,
    * since every presence check tests for null.
    */
   public String speedValue;
   public String speedUnit;
   public String direction;
   public String phrase;
   private Wind.WindField[] optionals;
   /**
    * Built once in the static block as an unmodifiable EnumMap, so iteration follows enum order.
    */
   public static final Map<Wind.WindField, FieldMetaData> metaDataMap;

   public Wind() {
      this.optionals = new Wind.WindField[]{Wind.WindField.PHRASE};
   }

   @Override
   public int compareTo(Object other) {
      return this.compareToTyped((Wind)other);
   }

   public boolean isSetSpeedValue() {
      return this.speedValue != null;
   }

   /**
    * Only false has an effect; true does nothing. The same holds for the other three setters, so a
    * field is set only by assigning a non-null string.
    */
   public void setSpeedValueIsSet(boolean set) {
      if (!set) {
         this.speedValue = null;
      }

   }

   public boolean isSetSpeedUnit() {
      return this.speedUnit != null;
   }

   public void setSpeedUnitIsSet(boolean set) {
      if (!set) {
         this.speedUnit = null;
      }

   }

   public boolean isSetDirection() {
      return this.direction != null;
   }

   public void setDirectionIsSet(boolean set) {
      if (!set) {
         this.direction = null;
      }

   }

   public boolean isSetPhrase() {
      return this.phrase != null;
   }

   public void setPhraseIsSet(boolean set) {
      if (!set) {
         this.phrase = null;
      }

   }

   @Override
   public boolean equals(Object that) {
      // instanceof is already false for null, so a null argument yields false; subclasses of Wind
      // pass the test and are compared field by field.
      return that != null && that instanceof Wind ? this.deepEquals((Wind)that) : false;
   }

   /**
    * Compares speedValue, speedUnit, direction and phrase in turn and returns false at the first
    * field where presence differs or both strings are set but unequal. For example, two winds with
    * equal speed and unit but directions N and NE fail at the third check, and phrase is never
    * looked at.
    */
   public boolean deepEquals(Wind that) {
      if (that == null) {
         return false;
      }
      boolean this_present_speedValue = this.isSetSpeedValue();
      boolean that_present_speedValue = that.isSetSpeedValue();
      if (!this_present_speedValue && !that_present_speedValue || this_present_speedValue && that_present_speedValue && this.speedValue.equals(that.speedValue)) {
         boolean this_present_speedUnit = this.isSetSpeedUnit();
         boolean that_present_speedUnit = that.isSetSpeedUnit();
         if (!this_present_speedUnit && !that_present_speedUnit || this_present_speedUnit && that_present_speedUnit && this.speedUnit.equals(that.speedUnit)) {
            boolean this_present_direction = this.isSetDirection();
            boolean that_present_direction = that.isSetDirection();
            if (!this_present_direction && !that_present_direction || this_present_direction && that_present_direction && this.direction.equals(that.direction)) {
               boolean this_present_phrase = this.isSetPhrase();
               boolean that_present_phrase = that.isSetPhrase();
               return !this_present_phrase && !that_present_phrase || this_present_phrase && that_present_phrase && this.phrase.equals(that.phrase);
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

   @Override
   public int hashCode() {
      // Returns the same value for every instance, which keeps the equals contract because equal
      // objects always hash alike.
      return 0;
   }

   /**
    * Orders first by class name when the runtime classes differ, then by the four fields in id
    * order. For each field, presence is compared first, with unset before set in Boolean ordering,
    * then the strings are compared when both are set. For example, two winds that differ only in
    * that one has a phrase compare as -1 from the one without it.
    */
   public int compareToTyped(Wind other) {
      int lastComparison = 0;
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         lastComparison = Boolean.valueOf(this.isSetSpeedValue()).compareTo(other.isSetSpeedValue());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            // Presence was already found equal, so checking this side alone tells whether both
            // strings are non-null before TBaseHelper compares them.
            if (this.isSetSpeedValue()) {
               lastComparison = TBaseHelper.compareTo(this.speedValue, other.speedValue);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetSpeedUnit()).compareTo(other.isSetSpeedUnit());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetSpeedUnit()) {
                  lastComparison = TBaseHelper.compareTo(this.speedUnit, other.speedUnit);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetDirection()).compareTo(other.isSetDirection());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetDirection()) {
                     lastComparison = TBaseHelper.compareTo(this.direction, other.direction);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetPhrase()).compareTo(other.isSetPhrase());
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.isSetPhrase()) {
                        lastComparison = TBaseHelper.compareTo(this.phrase, other.phrase);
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
   }

   /**
    * A protocol whose scheme class is neither registered key gets null from the map, and the call
    * throws NullPointerException before reading anything.
    */
   @Override
   public void read(TProtocol iprot) throws TException {
      // Looks up the factory registered under iprot.getScheme() and calls the scheme's read, which both
      // schemes implement as a read into this object.
      SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
   }

   @Override
   public void write(TProtocol oprot) throws TException {
      // Mirror of read. The scheme's write is the write path.
      SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
   }

   @Override
   public String toString() {
      // Prints the first three fields with null for unset ones, but prints phrase only when it is
      // set. For example, the output is TWind(speedValue:10, speedUnit:null, direction:N) with no
      // phrase, and ends with ", phrase:calm" before the closing bracket when phrase holds calm.
      StringBuilder sb = new StringBuilder("TWind(");
      sb.append("speedValue:");
      if (this.speedValue == null) {
         sb.append("null");
      } else {
         sb.append(this.speedValue);
      }

      sb.append(", ");
      sb.append("speedUnit:");
      if (this.speedUnit == null) {
         sb.append("null");
      } else {
         sb.append(this.speedUnit);
      }

      sb.append(", ");
      sb.append("direction:");
      if (this.direction == null) {
         sb.append("null");
      } else {
         sb.append(this.direction);
      }

      // Once isSetPhrase is true, phrase is non-null, so the inner null branch below cannot be
      // taken.
      if (this.isSetPhrase()) {
         sb.append(", ");
         sb.append("phrase:");
         if (this.phrase == null) {
            sb.append("null");
         } else {
            sb.append(this.phrase);
         }
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Performs no checks because no field is required. The standard scheme's read and write call
    * it; the tuple scheme does not.
    */
   public void validate() throws TException {
   }

   static {
      // Runs during class initialisation, so both factories are in the map before any read or
      // write looks one up.
      SCHEMES.put(StandardScheme.class, new Wind.WindStandardSchemeFactory());
      SCHEMES.put(TupleScheme.class, new Wind.WindTupleSchemeFactory());
      Map<Wind.WindField, FieldMetaData> tmpMap = new EnumMap(Wind.WindField.class);
      tmpMap.put(Wind.WindField.SPEED_VALUE, new FieldMetaData("speedValue", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(Wind.WindField.SPEED_UNIT, new FieldMetaData("speedUnit", (byte)3, new FieldValueMetaData((byte)11)));
      tmpMap.put(Wind.WindField.DIRECTION, new FieldMetaData("direction", (byte)3, new FieldValueMetaData((byte)11)));
      // Requirement code 2 marks phrase as optional, unlike the code 3 default used for the other
      // three fields; value type 11 is string.
      tmpMap.put(Wind.WindField.PHRASE, new FieldMetaData("phrase", (byte)2, new FieldValueMetaData((byte)11)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Publishes the map under Wind.class in the library's global struct metadata registry.
      FieldMetaData.addStructMetaDataMap(Wind.class, (Map)metaDataMap);
   }

   /**
    * Builds a new stateless scheme object on each getScheme call.
    */
   private static class WindStandardSchemeFactory implements SchemeFactory {
      private WindStandardSchemeFactory() {
      }

      public Wind.WindStandardScheme getStandardScheme() {
         return new Wind.WindStandardScheme();
      }

      @Override
      public IScheme getScheme() {
         return this.getStandardScheme();
      }
   }

   /**
    * Writes each non-null field as a tagged entry ended by a stop marker. It reads entries in any
    * order until that marker, so fields missing from the stream keep their existing values in the
    * target object.
    */
   private static class WindStandardScheme extends StandardScheme {
      private WindStandardScheme() {
      }

      @Override
      public void write(TProtocol prot, TBase struct) throws TException {
         // The TBase overloads cast and forward to the typed overloads below; a struct of another
         // type throws ClassCastException here.
         this.write(prot, (Wind)struct);
      }

      @Override
      public void read(TProtocol prot, TBase struct) throws TException {
         this.read(prot, (Wind)struct);
      }

      public void write(TProtocol prot, Wind struct) throws TException {
         struct.validate();
         prot.writeStructBegin(Wind.STRUCT_DESC);
         // Null fields are omitted entirely, so the reader sees them as absent rather than empty.
         if (struct.speedValue != null) {
            prot.writeFieldBegin(Wind.SPEED_VALUE_FIELD_DESC);
            prot.writeString(struct.speedValue);
            prot.writeFieldEnd();
         }

         if (struct.speedUnit != null) {
            prot.writeFieldBegin(Wind.SPEED_UNIT_FIELD_DESC);
            prot.writeString(struct.speedUnit);
            prot.writeFieldEnd();
         }

         if (struct.direction != null) {
            prot.writeFieldBegin(Wind.DIRECTION_FIELD_DESC);
            prot.writeString(struct.direction);
            prot.writeFieldEnd();
         }

         // phrase is optional and only written when present
         if (struct.phrase != null && struct.isSetPhrase()) {
            prot.writeFieldBegin(Wind.PHRASE_FIELD_DESC);
            prot.writeString(struct.phrase);
            prot.writeFieldEnd();
         }

         // The stop marker ends the reader's loop; fields written after it would never be read.
         prot.writeFieldStop();
         prot.writeStructEnd();
      }

      public void read(TProtocol prot, Wind struct) throws TException {
         prot.readStructBegin();

         while(true) {
            TField schemeField = prot.readFieldBegin();
            // Type 0 is the stop marker written by writeFieldStop.
            if (schemeField.type == 0) {
               prot.readStructEnd();
               struct.validate();
               return;
            }

            switch(schemeField.id) {
            case 1:
               // A known id arriving with a non-string type is skipped, leaving that field
               // unchanged instead of failing the read.
               if (schemeField.type == 11) {
                  struct.speedValue = prot.readString();
                  struct.setSpeedValueIsSet(true);
               } else {
                  TProtocolUtil.skip(prot, schemeField.type);
               }
               break;
            case 2:
               if (schemeField.type == 11) {
                  struct.speedUnit = prot.readString();
                  struct.setSpeedUnitIsSet(true);
               } else {
                  TProtocolUtil.skip(prot, schemeField.type);
               }
               break;
            case 3:
               if (schemeField.type == 11) {
                  struct.direction = prot.readString();
                  struct.setDirectionIsSet(true);
               } else {
                  TProtocolUtil.skip(prot, schemeField.type);
               }
               break;
            case 4:
               if (schemeField.type == 11) {
                  struct.phrase = prot.readString();
                  struct.setPhraseIsSet(true);
               } else {
                  TProtocolUtil.skip(prot, schemeField.type);
               }
               break;
            // Unknown ids are skipped, so streams that carry extra fields still read.
            default:
               TProtocolUtil.skip(prot, schemeField.type);
            }

            prot.readFieldEnd();
         }
      }
   }

   private static class WindTupleSchemeFactory implements SchemeFactory {
      private WindTupleSchemeFactory() {
      }

      public Wind.WindTupleScheme getTupleScheme() {
         return new Wind.WindTupleScheme();
      }

      @Override
      public IScheme getScheme() {
         return this.getTupleScheme();
      }
   }

   /**
    * Encodes a 4-bit presence mask followed by only the present strings, with no ids or types. Bit
    * order and string order on both sides must therefore match exactly.
    */
   private static class WindTupleScheme extends TupleScheme<Wind> {
      private WindTupleScheme() {
      }

      @Override
      public void read(TProtocol iprot, Wind struct) throws TException {
         TTupleProtocol tprot = (TTupleProtocol)iprot;
         // Bit 3 stands for phrase, which has id 4. Unset bits leave the matching fields
         // untouched.
         BitSet incoming = tprot.readBitSet(4);
         if (incoming.get(0)) {
            struct.speedValue = tprot.readString();
            struct.setSpeedValueIsSet(true);
         }

         if (incoming.get(1)) {
            struct.speedUnit = tprot.readString();
            struct.setSpeedUnitIsSet(true);
         }

         if (incoming.get(2)) {
            struct.direction = tprot.readString();
            struct.setDirectionIsSet(true);
         }

         if (incoming.get(3)) {
            struct.phrase = tprot.readString();
            struct.setPhraseIsSet(true);
         }

      }

      @Override
      public void write(TProtocol oprot, Wind struct) throws TException {
         TTupleProtocol tprot = (TTupleProtocol)oprot;
         // Built from the same isSet checks that gate the string writes below, so the mask always
         // matches the number of strings that follow.
         BitSet optionals = new BitSet();
         if (struct.isSetSpeedValue()) {
            optionals.set(0);
         }

         if (struct.isSetSpeedUnit()) {
            optionals.set(1);
         }

         if (struct.isSetDirection()) {
            optionals.set(2);
         }

         if (struct.isSetPhrase()) {
            optionals.set(3);
         }

         // Writes one bit per field in id order. For example, with speedValue and direction set,
         // bits 0 and 2 are on and exactly two strings follow, speedValue then direction.
         tprot.writeBitSet(optionals, 4);
         if (struct.isSetSpeedValue()) {
            tprot.writeString(struct.speedValue);
         }

         if (struct.isSetSpeedUnit()) {
            tprot.writeString(struct.speedUnit);
         }

         if (struct.isSetDirection()) {
            tprot.writeString(struct.direction);
         }

         if (struct.isSetPhrase()) {
            tprot.writeString(struct.phrase);
         }

      }
   }

   /**
    * Pairs each field with its Thrift id and name; the ids match the TField descriptors and the
    * standard reader's switch cases.
    */
   public static enum WindField {
      SPEED_VALUE((short)1, "speedValue"),
      SPEED_UNIT((short)2, "speedUnit"),
      DIRECTION((short)3, "direction"),
      PHRASE((short)4, "phrase");

      private static final Map<String, Wind.WindField> byName = new HashMap();
      private final short thriftFieldId;
      private final String fieldName;

      public String getFieldName() {
         return this.fieldName;
      }

      static {
         // Fills byName from every constant once the enum is initialised.
         for (Wind.WindField field : EnumSet.allOf(Wind.WindField.class)) {
            byName.put(field.getFieldName(), field);
         }

      }

      private WindField(short thriftFieldId, String fieldName) {
         this.thriftFieldId = thriftFieldId;
         this.fieldName = fieldName;
      }
   }
}
