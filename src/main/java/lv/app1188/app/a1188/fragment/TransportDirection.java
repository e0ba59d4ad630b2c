/*
 * Immutable Apollo GraphQL fragment model for a transport city direction, holding a type name, an
 * optional id, an optional name and an optional default flag. The nested Mapper reads the four
 * values from a ResponseReader and builds an instance. marshaller() writes them back through the
 * same field descriptors, so both directions depend on the index order of $responseFields.
 * toString and hashCode are computed on first use and cached, which works because every data field
 * is final.
 */
package lv.app1188.app.a1188.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class TransportDirection implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment TransportDirection on TransportCityDirection {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  is_default\n"
      + "}";

  /**
   * Shared descriptors indexed 0 to 3 by both Mapper and marshaller, so reordering entries would
   * misalign reads and writes. Only __typename is declared non-nullable, which matches the
   * constructor's null check.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("is_default", "is_default", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final Integer id;

  final String name;

  final Boolean is_default;

  /**
   * Null means the string has not been built yet; concurrent callers may each build it, but the
   * result is identical.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is kept so that a computed hash of 0 still counts as cached.
   */
  private transient volatile boolean $hashCodeMemoized;

  public TransportDirection(String __typename, Integer id, String name, Boolean is_default) {
    // Only the type name is mandatory; a null here is rejected with the given message.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.name = name;
    this.is_default = is_default;
  }

  public String __typename() {
    return this.__typename;
  }

  public Integer id() {
    return this.id;
  }

  public Boolean is_default() {
    return this.is_default;
  }

  public String name() {
    return this.name;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], id);
        writer.writeString($responseFields[2], name);
        writer.writeBoolean($responseFields[3], is_default);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "TransportDirection{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "is_default=" + is_default
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportDirection) {
      TransportDirection that = (TransportDirection) o;
      // Nullable fields treat null on both sides as equal; __typename is compared directly because
      // the constructor forbids null.
      return this.__typename.equals(that.__typename)
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.is_default == null ? that.is_default == null : this.is_default.equals(that.is_default));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003, then XORs in the next field's hash, with null
      // contributing 0; if all three nullable fields are null, the last three steps only multiply
      // by 1000003.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (is_default == null) ? 0 : is_default.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<TransportDirection> {
    @Override
    public TransportDirection map(ResponseReader reader) {
      // Read order follows the descriptor indices; a null type name from the reader makes the
      // constructor throw.
      final String __typename = reader.readString($responseFields[0]);
      final Integer id = reader.readInt($responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final Boolean is_default = reader.readBoolean($responseFields[3]);
      return new TransportDirection(__typename, id, name, is_default);
    }
  }
}
