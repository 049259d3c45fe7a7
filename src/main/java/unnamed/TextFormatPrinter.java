/*
 * Renders a message as indented text by reflection. printMessage gathers the message's declared
 * no-argument getters in sorted name order. It treats each one as a list, map or singular field,
 * drops singular fields that hold default values, and passes each name and value to printField.
 * printField expands lists and maps and recurses into nested messages, indenting each level by two
 * spaces. Field names are written in snake_case, and unknown fields are appended last.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Helper class for converting protobufs to text.
 */
public final class TextFormatPrinter {

  /**
   * The comment is written without a trailing newline. The first field still starts on its own
   * line, because printField writes '\n' before every field.
   */
  public static String toDebugString(MessageBase message, String comment) {
    StringBuilder sb = new StringBuilder();
    sb.append("# ");
    sb.append(comment);
    printMessage(message, sb, 0);
    return sb.toString();
  }

  /**
   * Each list element and each map entry is printed as a separate line under the same field name.
   * For field "tags" with ["a", "b"] at indent 2, the output is "\n  tags: \"a\"\n  tags: \"b\"".
   */
  public static final void printField(StringBuilder buffer, int indent, String field,
      Object object) {
    int i;
    if (object instanceof List<?>) {
      for (Object item : (List<?>) object) {
        printField(buffer, indent, field, item);
      }
    } else if (object instanceof Map<?, ?>) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
        printField(buffer, indent, field, entry);
      }
    } else {
      buffer.append('\n');
      for (i = 0; i < indent; i++) {
        buffer.append(' ');
      }
      buffer.append(field);
      if (object instanceof String) {
        buffer.append(": \"");
        // The string is turned into UTF-8 bytes first, so non-ASCII characters are escaped byte by
        // byte.
        buffer.append(StringEscaper.toEscapedString(ByteString2.copyFromUtf8((String) object)));
        buffer.append('"');
      } else if (object instanceof ByteString2) {
        buffer.append(": \"");
        buffer.append(StringEscaper.toEscapedString((ByteString2) object));
        buffer.append('"');
      } else if (object instanceof GeneratedMessage) {
        buffer.append(" {");
        printMessage((GeneratedMessage) object, buffer, indent + 2);
        buffer.append("\n");
        for (i = 0; i < indent; i++) {
          buffer.append(' ');
        }
        buffer.append("}");
      } else if (object instanceof Map.Entry) {
        buffer.append(" {");
        Map.Entry<?, ?> mapEntry = (Map.Entry<?, ?>) object;
        // A map entry becomes a nested block with "key" and "value" lines, indented two spaces
        // deeper than the field.
        printField(buffer, indent +2, "key", mapEntry.getKey());
        printField(buffer, indent +2, "value", mapEntry.getValue());
        buffer.append("\n");
        for (i = 0; i < indent; i++) {
          buffer.append(' ');
        }
        buffer.append("}");
      } else {
        buffer.append(": ");
        // A null value that reaches this branch throws NullPointerException.
        buffer.append(object.toString());
      }
    }
  }

  public static void printMessage(MessageBase message, StringBuilder buffer, int indent) {
    String key;
    Object value;
    // recognizedSchema holds the no-argument methods, while fieldMethods holds every declared
    // method under its name, so for overloads the last one wins. The TreeSet makes fields print in
    // alphabetical getter order.
    Map<String, Method> recognizedSchema = new HashMap<>();
    Map<String, Method> fieldMethods = new HashMap<>();
    Set<String> getterList = new TreeSet<>();
    for (Method method : message.getClass().getDeclaredMethods()) {
      fieldMethods.put(method.getName(), method);
      if (method.getParameterTypes().length == 0) {
        recognizedSchema.put(method.getName(), method);
        if (method.getName().startsWith("get")) {
          getterList.add(method.getName());
        }
      }
    }
    for (String name : getterList) {
      String trimmed = name.startsWith("get") ? name.substring(3) : name;
      // For getTagsList returning exactly List, trimmed is "TagsList" and key is "tags".
      // OrBuilderList getters are excluded.
      if (trimmed.endsWith("List") && !trimmed.endsWith("OrBuilderList") && !trimmed.equals("List")) {
        key = String.valueOf(trimmed.substring(0, 1).toLowerCase());
        String valueOf = String.valueOf(trimmed.substring(1, trimmed.length() - 4));
        key = valueOf.length() != 0 ? key.concat(valueOf) : new String(key);
        Method getter = (Method) recognizedSchema.get(name);
        if (getter != null && getter.getReturnType().equals(List.class)) {
          printField(buffer, indent, toSnakeCase(key), GeneratedMessage.invokeGetter(getter, message));
          continue;
        }
      }
      // Map getters must also be public and not @Deprecated. For getLabelsMap the key is "labels".
      if (trimmed.endsWith("Map") && !trimmed.equals("Map")) {
        key = String.valueOf(trimmed.substring(0, 1).toLowerCase());
        String valueOf = String.valueOf(trimmed.substring(1, trimmed.length() - 3));
        key = valueOf.length() != 0 ? key.concat(valueOf) : new String(key);
        Method getter = (Method) recognizedSchema.get(name);
        if (getter != null && getter.getReturnType().equals(Map.class) && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
          printField(buffer, indent, toSnakeCase(key), GeneratedMessage.invokeGetter(getter, message));
          continue;
        }
      }
      // A singular field prints only when a method named "set" plus the trimmed name is declared.
      // getNameBytes is skipped when getName also exists, so a string is not printed twice.
      if (((Method) fieldMethods.get(trimmed.length() != 0 ? "set".concat(trimmed) : new String("set"))) != null) {
        if (trimmed.endsWith("Bytes")) {
          String removedSuffix = String.valueOf(trimmed.substring(0, trimmed.length() - 5));
          if (recognizedSchema.containsKey(removedSuffix.length() != 0 ? "get".concat(removedSuffix) : new String("get"))) {
            continue;
          }
        }
        key = String.valueOf(trimmed.substring(0, 1).toLowerCase());
        String valueOf = String.valueOf(trimmed.substring(1));
        key = valueOf.length() != 0 ? key.concat(valueOf) : new String(key);
        Method getter = (Method) recognizedSchema.get(trimmed.length() != 0 ? "get".concat(trimmed) : new String("get"));
        Method hasGetter = (Method) recognizedSchema.get(trimmed.length() != 0 ? "has".concat(trimmed) : new String("has"));
        if (getter != null) {
          value = GeneratedMessage.invokeGetter(getter, message);
          // With no has-method, the default values false, 0, 0.0, "", empty bytes, the default
          // instance and an ordinal-0 enum are omitted. Long is not checked, so a zero long is
          // still printed. With a has-method, the value prints only when that method returns true.
          if (hasGetter == null) {
            if (value instanceof Boolean) {
              if (!((Boolean) value).booleanValue()) {
                continue;
              }
            } else if (value instanceof Integer) {
              if (((Integer) value).intValue() == 0) {
                continue;
              }
            } else if (value instanceof Float) {
              if (((Float) value).floatValue() == 0.0f) {
                continue;
              }
            } else if (value instanceof Double) {
              if (((Double) value).doubleValue() == 0.0d) {
                continue;
              }
            } else if (value instanceof String) {
              if (value.equals("")) {
                continue;
              }
            } else if (value instanceof ByteString2) {
              if (value.equals(ByteString2.EMPTY)) {
                continue;
              }
            } else if (value instanceof MessageBase) {
              // The default message is detected by identity, not by equals.
              if (value == ((MessageBase) value).getDefaultInstance()) {
                continue;
              }
            } else if ((value instanceof Enum) && ((Enum<?>) value).ordinal() == 0) {
              continue;
            }
          } else if (!((Boolean) GeneratedMessage.invokeGetter(hasGetter, message)).booleanValue()) {
            continue;
          }
          printField(buffer, indent, toSnakeCase(key), value);
        }
      }
    }
    if (message instanceof ExtendableMessage) {
      ExtendableMessage extendableMessage = (ExtendableMessage) message;
      throw null;
    }
    // Requires a GeneratedMessage. Unknown fields, when present, print after all declared fields
    // at the same indent.
    UnknownFieldSet unknownFields = ((GeneratedMessage) message).unknownFields;
    if (unknownFields != null) {
      unknownFields.printTo(buffer, indent);
    }
  }

  /**
   * Puts an underscore before each uppercase letter: "fooBarId" gives "foo_bar_id", and a leading
   * capital gives a leading underscore, as "Foo" gives "_foo".
   */
  public static final String toSnakeCase(String camelCase) {
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < camelCase.length(); i ++) {
      char ch = camelCase.charAt(i);
      if (Character.isUpperCase(ch)) {
        result.append("_");
      }
      result.append(Character.toLowerCase(ch));
    }
    return result.toString();
  }
}
