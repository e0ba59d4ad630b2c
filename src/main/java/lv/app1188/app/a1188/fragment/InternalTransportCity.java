/*
 * Holds the Apollo model of a transport city fragment: its id, its name and the list of transport
 * types it serves. The Mapper reads the four entries of $responseFields in order and reuses one
 * TransportType.Mapper for every list element. marshaller() writes the same entries in the same
 * order and hands each element to that element's own marshaller. Transport type ids arrive as
 * strings and are held as TransportTransportTypeEnum, with rawValue turning them back into strings
 * on write. Only __typename is checked for null.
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
import java.util.List;

import lv.app1188.app.a1188.type.TransportTransportTypeEnum;

/**
 * One city with city transport and the transport types it offers.
 */
public class InternalTransportCity implements GraphqlFragment {
  /**
   * The selections here and the keys in $responseFields must name the same fields. The nested
   * transportTypes block asks for just __typename and id.
   */
  public static final String FRAGMENT_DEFINITION = "fragment InternalTransportCity on TransportCity {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  transportTypes {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}";

  /**
   * Index 0 is __typename, 1 id, 2 name and 3 transportTypes. The Mapper and the marshaller read
   * and write by these positions, so inserting a field means updating both.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("transportTypes", "transportTypes", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final Integer id;

  final String name;

  final List<TransportType> transportTypes;

  public InternalTransportCity(String __typename, Integer id, String name,
      List<TransportType> transportTypes) {
    // Only __typename is enforced, and a null throws NullPointerException here. id, name and
    // transportTypes keep whatever null the response gave.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.name = name;
    this.transportTypes = transportTypes;
  }

  public Integer id() {
    return this.id;
  }

  public String name() {
    return this.name;
  }

  public List<TransportType> transportTypes() {
    return this.transportTypes;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], id);
        writer.writeString($responseFields[2], name);
        // Each element is written as a nested object through its own marshaller, mirroring how the
        // Mapper reads it.
        writer.writeList($responseFields[3], transportTypes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (TransportType item : (List<TransportType>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<InternalTransportCity> {
    /**
     * One stateless mapper, shared by every element of the transportTypes list.
     */
    final TransportType.Mapper transportTypeFieldMapper = new TransportType.Mapper();

    @Override
    public InternalTransportCity map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final Integer id = reader.readInt($responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      // Called once per array element. Each element object gets its own nested reader, which the
      // shared mapper turns into a TransportType.
      final List<TransportType> transportTypes = reader.readList($responseFields[3], new ResponseReader.ListReader<TransportType>() {
        @Override
        public TransportType read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<TransportType>() {
            @Override
            public TransportType read(ResponseReader reader) {
              return transportTypeFieldMapper.map(reader);
            }
          });
        }
      });
      return new InternalTransportCity(__typename, id, name, transportTypes);
    }
  }

  /**
   * One element of transportTypes. An id the enum does not know maps to $UNKNOWN.
   */
  public static class TransportType {
    /**
     * The id is read as a string, unlike the city's integer id, because it is the raw form of the
     * enum.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final TransportTransportTypeEnum id;

    public TransportType(String __typename, TransportTransportTypeEnum id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public TransportTransportTypeEnum id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null id stays null. Any other id goes out as rawValue, which the Mapper turns back
          // with safeValueOf.
          writer.writeString($responseFields[1], id != null ? id.rawValue() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TransportType> {
      @Override
      public TransportType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String idStr = reader.readString($responseFields[1]);
        // The null check keeps safeValueOf to non-null strings, so a missing id yields a
        // TransportType whose id is null.
        return new TransportType(__typename, idStr != null ? TransportTransportTypeEnum.safeValueOf(idStr) : null);
      }
    }
  }
}
