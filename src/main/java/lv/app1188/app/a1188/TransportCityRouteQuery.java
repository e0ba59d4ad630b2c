/*
 * Describes a GraphQL query that fetches one city route by integer id, with its list of
 * directions, and turns the JSON reply into typed objects. The id goes in through the constructor
 * or builder() into Variables, and Variables' marshaller writes it into the request body built
 * around QUERY_DOCUMENT. A reply goes through parse() into Data.Mapper, then
 * TransportCityRoute.Mapper. That mapper reads the directions list item by item with one shared
 * Direction.Mapper, and TransportDirection.Mapper reads each direction's fragment. The
 * marshaller() methods write the same nesting back out, and every read and write finds its field
 * through the static $responseFields tables, so those tables and the document must name the same
 * fields.
 */
package lv.app1188.app.a1188;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lv.app1188.app.a1188.fragment.TransportDirection;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo query for one city route by id: its directions, each read through the TransportDirection
 * fragment.
 */
public final class TransportCityRouteQuery implements Query<TransportCityRouteQuery.Data, TransportCityRouteQuery.Data, TransportCityRouteQuery.Variables> {
  public static final String OPERATION_ID =
      "c8edb2fc4caae3bc01cad39e76db1f8ffc6400269c107f82f4e3fe8b0c9bac3d";

  /**
   * Variables fills $id, which feeds the transportCityRoute argument. Each directions element
   * selects __typename plus the TransportDirection fragment (id, name, is_default), and
   * TransportDirection.Mapper reads those fields instead of this class.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query transportCityRoute($id: Int!) {\n"
        + "  transportCityRoute(id: $id) {\n"
        + "    __typename\n"
        + "    directions {\n"
        + "      __typename\n"
        + "      ...TransportDirection\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment TransportDirection on TransportCityDirection {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  is_default\n"
        + "}"
  );

  /**
   * Same name as the operation in QUERY_DOCUMENT; a server uses it to select that operation from
   * the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "transportCityRoute";
    }
  };

  /**
   * Set once in the constructor, so a query object never changes its id after creation.
   */
  private final TransportCityRouteQuery.Variables variables;

  /**
   * For example, new TransportCityRouteQuery(7) yields variables {id=7}, and the marshaller writes
   * "id" as the Int 7.
   */
  public TransportCityRouteQuery(int id) {
    variables = new TransportCityRouteQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Raw and wrapped data are the same type here, so nothing is converted.
   */
  @Override
  public TransportCityRouteQuery.Data wrapData(TransportCityRouteQuery.Data data) {
    return data;
  }

  @Override
  public TransportCityRouteQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; it builds the route, direction and fragment mappers
   * once as fields and reuses them across the reply.
   */
  @Override
  public ResponseFieldMapper<TransportCityRouteQuery.Data> responseFieldMapper() {
    return new TransportCityRouteQuery.Data.Mapper();
  }

  /**
   * The builder's id starts at 0 (the int default), so build() without id() asks for route 0.
   */
  public static TransportCityRouteQuery.Builder builder() {
    return new TransportCityRouteQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Last stop of the parse chain: the parser gets this operation and reaches Data.Mapper through
   * responseFieldMapper().
   */
  @Override
  public Response<TransportCityRouteQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into an okio Buffer so byte input also uses the BufferedSource path.
   */
  @Override
  public Response<TransportCityRouteQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Overloads without adapters use ScalarTypeAdapters.DEFAULT; parse(bytes) runs parse(bytes,
   * DEFAULT), then parse(buffer, DEFAULT), then the parser.
   */
  @Override
  public Response<TransportCityRouteQuery.Data> parse(BufferedSource source) throws IOException {
    return this.parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TransportCityRouteQuery.Data> parse(ByteString byteString) throws IOException {
    return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Both short overloads use autoPersistQueries=false and withQueryDocument=true, which sends the
   * whole document; the three-argument form lets a caller choose other values.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Holds the id until build(); repeated id() calls overwrite it, and each build() makes a
   * separate query.
   */
  public static final class Builder {
    private int id;

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public TransportCityRouteQuery build() {
      return new TransportCityRouteQuery(id);
    }
  }

  /**
   * Keeps id twice: as the field that marshaller() writes and in the map valueMap() exposes. The
   * constructor sets both from the same argument, so they agree.
   */
  public static final class Variables extends Operation.Variables {
    private final int id;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    /**
     * Read-only view over the backing map; callers cannot add, remove or replace variables through
     * it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes id as a GraphQL Int named "id", matching $id: Int! in the document; an int is never
     * null, so the non-null type always holds.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field is optional (true), so a null route is accepted. Its id argument
     * is bound to the variable named id rather than to a fixed value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("transportCityRoute", "transportCityRoute", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Nullable to match the optional field; the constructor does not check it, and the marshaller
     * handles null.
     */
    final TransportCityRouteQuery.TransportCityRoute transportCityRoute;

    public Data(TransportCityRouteQuery.TransportCityRoute transportCityRoute) {
      this.transportCityRoute = transportCityRoute;
    }

    public TransportCityRouteQuery.TransportCityRoute transportCityRoute() {
      return this.transportCityRoute;
    }

    /**
     * A null route is written as a null object, without calling TransportCityRoute's marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], transportCityRoute != null ? transportCityRoute.marshaller() : null);
        }
      };
    }

    /**
     * Reads the top-level field and passes its object to the route mapper held in the field below.
     */
    public static final class Mapper implements ResponseFieldMapper<TransportCityRouteQuery.Data> {
      final TransportCityRouteQuery.TransportCityRoute.Mapper transportCityRouteFieldMapper = new TransportCityRouteQuery.TransportCityRoute.Mapper();

      @Override
      public TransportCityRouteQuery.Data map(ResponseReader reader) {
        final TransportCityRouteQuery.TransportCityRoute transportCityRoute = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TransportCityRouteQuery.TransportCityRoute>() {
          @Override
          public TransportCityRouteQuery.TransportCityRoute read(ResponseReader reader) {
            return transportCityRouteFieldMapper.map(reader);
          }
        });
        return new TransportCityRouteQuery.Data(transportCityRoute);
      }
    }
  }

  /**
   * Holds one route from the reply: __typename plus an optional list of directions.
   */
  public static class TransportCityRoute {
    /**
     * Index 0 is the required __typename and index 1 the optional directions list. The mapper and
     * the marshaller refer to them by these indexes, so reordering the array breaks both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("directions", "directions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<TransportCityRouteQuery.Direction> directions;

    /**
     * Only __typename is checked; directions may be null, matching the optional list field.
     */
    public TransportCityRoute(String __typename, List<TransportCityRouteQuery.Direction> directions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.directions = directions;
    }

    public List<TransportCityRouteQuery.Direction> directions() {
      return this.directions;
    }

    /**
     * Writes __typename, then the list, marshalling each Direction as an object in list order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], directions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter receives a raw List, so the cast restores the element type; each
              // element then writes through its own marshaller.
              for (TransportCityRouteQuery.Direction item : (List<TransportCityRouteQuery.Direction>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * One Direction.Mapper serves every list element, so reading a long list does not create a
     * mapper per item.
     */
    public static final class Mapper implements ResponseFieldMapper<TransportCityRouteQuery.TransportCityRoute> {
      final TransportCityRouteQuery.Direction.Mapper directionFieldMapper = new TransportCityRouteQuery.Direction.Mapper();

      @Override
      public TransportCityRouteQuery.TransportCityRoute map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The inner reader runs once per list element; for example, a reply with two directions
        // gives a list of two Direction objects in reply order.
        final List<TransportCityRouteQuery.Direction> directions = reader.readList($responseFields[1], new ResponseReader.ListReader<TransportCityRouteQuery.Direction>() {
          @Override
          public TransportCityRouteQuery.Direction read(ResponseReader.ListItemReader listItemReader) {
            // Each element is a JSON object and is read by the shared direction mapper.
            return listItemReader.readObject(new ResponseReader.ObjectReader<TransportCityRouteQuery.Direction>() {
              @Override
              public TransportCityRouteQuery.Direction read(ResponseReader reader) {
                return directionFieldMapper.map(reader);
              }
            });
          }
        });
        // A null directions value passes through to the constructor, which accepts it.
        return new TransportCityRouteQuery.TransportCityRoute(__typename, directions);
      }
    }
  }

  /**
   * Holds one direction: its __typename plus the TransportDirection fragment, whose fields sit in
   * the same JSON object.
   */
  public static class Direction {
    /**
     * Lists only __typename; the fragment's id, name and is_default are read by
     * TransportDirection.Mapper, not through this table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final TransportCityRouteQuery.Direction.Fragments fragments;

    /**
     * Rejects a null __typename or null fragments through Utils.checkNotNull.
     */
    public Direction(String __typename, TransportCityRouteQuery.Direction.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public TransportCityRouteQuery.Direction.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then the fragment's fields into the same object, in the same order Mapper
     * reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TransportCityRouteQuery.Direction> {
      final TransportCityRouteQuery.Direction.Fragments.Mapper fragmentsFieldMapper = new TransportCityRouteQuery.Direction.Fragments.Mapper();

      /**
       * Reads __typename and the fragment from one reader, so both come from the same direction
       * object.
       */
      @Override
      public TransportCityRouteQuery.Direction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final TransportCityRouteQuery.Direction.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TransportCityRouteQuery.Direction(__typename, fragments);
      }
    }

    /**
     * Gives callers the fragment through fragments().transportDirection().
     */
    public static class Fragments {
      final TransportDirection transportDirection;

      public Fragments(TransportDirection transportDirection) {
        this.transportDirection = Utils.checkNotNull(transportDirection, "transportDirection == null");
      }

      public TransportDirection transportDirection() {
        return this.transportDirection;
      }

      /**
       * Hands the fragment's marshaller to the current writer, so its fields land in the direction
       * object being written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(transportDirection.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<TransportCityRouteQuery.Direction.Fragments> {
        /**
         * This entry has no conditions, so this table puts no type restriction on reading the
         * fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TransportDirection.Mapper transportDirectionFieldMapper = new TransportDirection.Mapper();

        @Override
        public TransportCityRouteQuery.Direction.Fragments map(ResponseReader reader) {
          // The result goes straight into Fragments, whose constructor throws on null, so a null
          // fragment result throws here.
          final TransportDirection transportDirection = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TransportDirection>() {
            @Override
            public TransportDirection read(ResponseReader reader) {
              return transportDirectionFieldMapper.map(reader);
            }
          });
          return new TransportCityRouteQuery.Direction.Fragments(transportDirection);
        }
      }
    }
  }
}
