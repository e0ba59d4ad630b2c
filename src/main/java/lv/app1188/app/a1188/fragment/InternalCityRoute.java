/*
 * Holds the Apollo model of the InternalCityRoute fragment. The Mapper builds it from a response
 * reader, and marshaller() writes it back out. Both walk $responseFields by index, __typename
 * first and routes second, and each routes element goes to the nested Route type, whose Mapper and
 * marshaller do the same for its five fields. A route's type travels as a plain string and becomes
 * a TransportTransportTypeEnum only on read, then turns back into its raw string on write. Only
 * __typename is required; every other value, the routes list included, may be null.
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
 * The routes of one city, of every transport type; long_name is the title the route list shows.
 */
public class InternalCityRoute implements GraphqlFragment {
  /**
   * The query text sent for this fragment. Each field the readers below ask for has to be selected
   * here, or the response carries no value for it.
   */
  public static final String FRAGMENT_DEFINITION = "fragment InternalCityRoute on TransportCity {\n"
      + "  __typename\n"
      + "  routes {\n"
      + "    __typename\n"
      + "    id\n"
      + "    short_name\n"
      + "    long_name\n"
      + "    type\n"
      + "  }\n"
      + "}";

  /**
   * The Mapper and the marshaller address these entries by position, so their order is part of the
   * contract. The fourth argument marks routes optional and __typename required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("routes", "routes", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final List<Route> routes;

  public InternalCityRoute(String __typename, List<Route> routes) {
    // checkNotNull throws NullPointerException with the given message when __typename is missing.
    // routes is stored as given, null included.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.routes = routes;
  }

  public List<Route> routes() {
    return this.routes;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeList($responseFields[1], routes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The writer hands the list back untyped, so it is cast here. Each Route then writes
            // its own fields through its marshaller.
            for (Route item : (List<Route>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<InternalCityRoute> {
    /**
     * Created once per Mapper and reused for every list element, since mapping a Route keeps no
     * state between calls.
     */
    final Route.Mapper routeFieldMapper = new Route.Mapper();

    @Override
    public InternalCityRoute map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readList calls this reader once per array element, and readObject scopes a nested reader
      // to that element. A routes array of three objects therefore gives three Routes, in server
      // order.
      final List<Route> routes = reader.readList($responseFields[1], new ResponseReader.ListReader<Route>() {
        @Override
        public Route read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Route>() {
            @Override
            public Route read(ResponseReader reader) {
              return routeFieldMapper.map(reader);
            }
          });
        }
      });
      return new InternalCityRoute(__typename, routes);
    }
  }

  public static class Route {
    /**
     * The positions are fixed here too: 0 __typename, 1 id, 2 short_name, 3 long_name, 4 type.
     * Only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("short_name", "short_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("long_name", "long_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    final String short_name;

    final String long_name;

    final TransportTransportTypeEnum type;

    public Route(String __typename, Integer id, String short_name, String long_name,
        TransportTransportTypeEnum type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.short_name = short_name;
      this.long_name = long_name;
      this.type = type;
    }

    public Integer id() {
      return this.id;
    }

    public String short_name() {
      return this.short_name;
    }

    public String long_name() {
      return this.long_name;
    }

    public TransportTransportTypeEnum type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], short_name);
          writer.writeString($responseFields[3], long_name);
          // A null type is written as null. Any other type goes out as its raw string, the form
          // the Mapper reads back.
          writer.writeString($responseFields[4], type != null ? type.rawValue() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Route> {
      @Override
      public Route map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String short_name = reader.readString($responseFields[2]);
        final String long_name = reader.readString($responseFields[3]);
        final String typeStr = reader.readString($responseFields[4]);
        // safeValueOf is only reached with a non-null string, so a missing type stays null rather
        // than becoming an enum value.
        return new Route(__typename, id, short_name, long_name,
            typeStr != null ? TransportTransportTypeEnum.safeValueOf(typeStr) : null);
      }
    }
  }
}
