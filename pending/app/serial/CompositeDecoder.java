/*
 * Declares whole-value reads: primitives, strings, null marks, collection sizes and serializable
 * values. beginStructure returns a CompositeEncoder, which reads a structure described by an
 * AnnotatedRange one element at a time.
 */
package app.serial;

import app.text.style.AnnotatedRange;

import app.serial.strategy.DeserializationStrategy;

public interface CompositeDecoder {
  boolean decodeBoolean();

  long decodeLong();

  double decodeDouble();

  CompositeDecoder beginNestedStructure(
      AnnotatedRange descriptor);

  byte decodeByte();

  Object decodeNullableSerializableValue(
      DeserializationStrategy deserializer);

  float decodeFloat();

  CompositeEncoder beginStructure(
      AnnotatedRange descriptor);

  String decodeString();

  short decodeShort();

  char decodeChar();

  int decodeCollectionSize(
      AnnotatedRange descriptor);

  boolean decodeNotNullMark();

  int decodeInt();
}
