/*
 * Declares element-wise reads inside a structure: each typed call takes a descriptor and an
 * element index, decodeElementIndex supplies indexes, and endStructure closes the structure.
 * beginStructure(descriptor, index) returns a CompositeDecoder for a nested value, linking back to
 * the whole-value interface. Some element kinds take a SerialDescriptor and others an
 * AnnotatedRange, so a caller must pass the matching descriptor type. The serializable-element
 * reads also take a previousValue next to the deserializer.
 */
package app.serial;

import app.serial.module.SerializersModule;

import app.text.style.AnnotatedRange;

import app.serial.descriptor.SerialDescriptor;

import app.serial.strategy.DeserializationStrategy;

public interface CompositeEncoder {
  boolean decodeBooleanElement(
      SerialDescriptor descriptor, int index);

  int decodeElementIndex(
      AnnotatedRange descriptor);

  String decodeStringElement(AnnotatedRange descriptor, int index);

  Object decodeNullableSerializableElement(AnnotatedRange descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

  long decodeLongElement(
      AnnotatedRange descriptor, int index);

  float decodeFloatElement(SerialDescriptor descriptor, int index);

  byte decodeByteElement(SerialDescriptor descriptor, int index);

  void endStructure(
      AnnotatedRange descriptor);

  int decodeIntElement(AnnotatedRange descriptor, int index);

  double decodeDoubleElement(SerialDescriptor descriptor, int index);

  short decodeShortElement(SerialDescriptor descriptor, int index);

  Object decodeSerializableElement(AnnotatedRange descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

  SerializersModule getSerializersModule();

  CompositeDecoder beginStructure(
      SerialDescriptor descriptor, int index);

  char decodeCharElement(SerialDescriptor descriptor, int index);
}
