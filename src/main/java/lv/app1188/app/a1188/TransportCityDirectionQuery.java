/*
 * Describes a GraphQL request for one transport city direction by numeric id and turns the JSON
 * answer into typed objects. Two more integers, stop and schedule, are passed through to the days
 * and stops fields of the fragment. Variables puts id, stop and schedule into valueMap() and the
 * request body in the same order, nulls included. On the way back, Data.Mapper reads the nullable
 * direction object, whose mapper reads __typename and then hands the same reader to the
 * TransportDirectionDetailed fragment mapper. The marshallers write that tree back out, with the
 * fragment's fields merged into the direction object.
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
import java.util.Map;

import lv.app1188.app.a1188.fragment.TransportDirectionDetailed;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo query for one direction of a city route by id, read through the TransportDirectionDetailed
 * fragment: the timetable at stop number $stop and the stop times of trip $schedule.
 */
public final class TransportCityDirectionQuery implements Query<TransportCityDirectionQuery.Data, TransportCityDirectionQuery.Data, TransportCityDirectionQuery.Variables> {
  /**
   * Returned by operationId(); the persisted-query path of OperationRequestBodyComposer can send
   * it when the caller asks for that.
   */
  public static final String OPERATION_ID =
      "9738574abb6a9c3a12b9e437204cc919338c18d769c0f055921853d4124ea2b0";

  /**
   * $stop and $schedule are declared on the query but used only inside the fragment, as the
   * arguments of days(stop_order:) and stops(schedule:). $id is Int!, which the constructor's int
   * parameter matches.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query transportCityDirection($id: Int!, $stop: Int, $schedule: Int) {\n"
        + "  transportCityDirection(id: $id) {\n"
        + "    __typename\n"
        + "    ...TransportDirectionDetailed\n"
        + "  }\n"
        + "}\n"
        + "fragment TransportDirectionDetailed on TransportCityDirection {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  is_default\n"
        + "  days(stop_order: $stop) {\n"
        + "    __typename\n"
        + "    numeric\n"
        + "    label\n"
        + "    hours {\n"
        + "      __typename\n"
        + "      numeric\n"
        + "      label\n"
        + "      minutes {\n"
        + "        __typename\n"
        + "        numeric\n"
        + "        label\n"
        + "        schedule_id\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  stops(schedule: $schedule) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    order\n"
        + "    coordinates {\n"
        + "      __typename\n"
        + "      lat\n"
        + "      lng\n"
        + "    }\n"
        + "    time\n"
        + "  }\n"
        + "  shape_coordinates {\n"
        + "    __typename\n"
        + "    lat\n"
        + "    lng\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); it matches the name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "transportCityDirection";
    }
  };

  /**
   * Built once in the constructor; variables() returns this same object.
   */
  private final TransportCityDirectionQuery.Variables variables;

  /**
   * No null checks: id is a primitive, and stop and schedule may be null.
   */
  public TransportCityDirectionQuery(int id, Integer stop, Integer schedule) {
    variables = new TransportCityDirectionQuery.Variables(id, stop, schedule);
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
   * Raw and wrapped data are the same type, so this returns its argument.
   */
  @Override
  public TransportCityDirectionQuery.Data wrapData(TransportCityDirectionQuery.Data data) {
    return data;
  }

  @Override
  public TransportCityDirectionQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper per call, each with its own nested mappers.
   */
  @Override
  public ResponseFieldMapper<TransportCityDirectionQuery.Data> responseFieldMapper() {
    return new TransportCityDirectionQuery.Data.Mapper();
  }

  public static TransportCityDirectionQuery.Builder builder() {
    return new TransportCityDirectionQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads reach this one, wrapping ByteString input in an okio Buffer or
   * adding ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<TransportCityDirectionQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TransportCityDirectionQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<TransportCityDirectionQuery.Data> parse(BufferedSource source) throws IOException {
    return this.parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TransportCityDirectionQuery.Data> parse(ByteString byteString) throws IOException {
    return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Query text included, persisted-query hash not requested.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The caller picks the flags; withQueryDocument false sends no query text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * id starts at 0, so build() without an id() call asks for direction 0; stop and schedule start
   * null and are then sent as nulls.
   */
  public static final class Builder {
    private int id;

    private Integer stop;

    private Integer schedule;

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public Builder stop(Integer stop) {
      this.stop = stop;
      return this;
    }

    public Builder schedule(Integer schedule) {
      this.schedule = schedule;
      return this;
    }

    /**
     * Each call returns a new query from the current fields.
     */
    public TransportCityDirectionQuery build() {
      return new TransportCityDirectionQuery(id, stop, schedule);
    }
  }

  /**
   * There is no absent state here: each of the three variables is put in the map and written to
   * the body, null or not.
   */
  public static final class Variables extends Operation.Variables {
    private final int id;

    private final Integer stop;

    private final Integer schedule;

    /**
     * transient keeps it out of Java serialization; LinkedHashMap keeps the insertion order id,
     * stop, schedule.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * A null stop or schedule is sent as null; the server then takes the first stop or trip.
     */
    Variables(int id, Integer stop, Integer schedule) {
      this.id = id;
      this.stop = stop;
      this.schedule = schedule;
      // Example: id 12, stop null and schedule 3 give the map id=12, stop=null, schedule=3, with
      // the null entry kept.
      this.valueMap.put("id", id);
      this.valueMap.put("stop", stop);
      this.valueMap.put("schedule", schedule);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so the variable set cannot be changed through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same order as the map; writeInt with a null Integer writes a JSON null for stop or
          // schedule.
          writer.writeInt("id", id);
          writer.writeInt("stop", stop);
          writer.writeInt("schedule", schedule);
        }
      };
    }
  }

  /**
   * Root of the response, holding a direction that may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Only id is an argument of this root field; stop and schedule belong to fields inside the
     * fragment. true marks the direction as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("transportCityDirection", "transportCityDirection", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final TransportCityDirectionQuery.TransportCityDirection transportCityDirection;

    public Data(TransportCityDirectionQuery.TransportCityDirection transportCityDirection) {
      this.transportCityDirection = transportCityDirection;
    }

    public TransportCityDirectionQuery.TransportCityDirection transportCityDirection() {
      return this.transportCityDirection;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null direction is written as an explicit null field.
          writer.writeObject($responseFields[0], transportCityDirection != null ? transportCityDirection.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TransportCityDirectionQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for its reads.
       */
      final TransportCityDirectionQuery.TransportCityDirection.Mapper transportCityDirectionFieldMapper = new TransportCityDirectionQuery.TransportCityDirection.Mapper();

      @Override
      public TransportCityDirectionQuery.Data map(ResponseReader reader) {
        // readObject runs the nested mapper only for a JSON object; a null value leaves
        // transportCityDirection null.
        final TransportCityDirectionQuery.TransportCityDirection transportCityDirection = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TransportCityDirectionQuery.TransportCityDirection>() {
          @Override
          public TransportCityDirectionQuery.TransportCityDirection read(ResponseReader reader) {
            return transportCityDirectionFieldMapper.map(reader);
          }
        });
        return new TransportCityDirectionQuery.Data(transportCityDirection);
      }
    }
  }

  /**
   * The direction object: its __typename and the TransportDirectionDetailed fields from the same
   * JSON object.
   */
  public static class TransportCityDirection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final TransportCityDirectionQuery.TransportCityDirection.Fragments fragments;

    public TransportCityDirection(String __typename, TransportCityDirectionQuery.TransportCityDirection.Fragments fragments) {
      // Both values are required; a null from the mapper throws here and ends the parse.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public TransportCityDirectionQuery.TransportCityDirection.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into this same object after __typename, not nested
          // under a key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TransportCityDirectionQuery.TransportCityDirection> {
      final TransportCityDirectionQuery.TransportCityDirection.Fragments.Mapper fragmentsFieldMapper = new TransportCityDirectionQuery.TransportCityDirection.Fragments.Mapper();

      @Override
      public TransportCityDirectionQuery.TransportCityDirection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, since the fragment's fields sit on the direction object
        // itself.
        final TransportCityDirectionQuery.TransportCityDirection.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TransportCityDirectionQuery.TransportCityDirection(__typename, fragments);
      }
    }

    /**
     * Wraps the single required fragment.
     */
    public static class Fragments {
      final TransportDirectionDetailed transportDirectionDetailed;

      public Fragments(TransportDirectionDetailed transportDirectionDetailed) {
        this.transportDirectionDetailed = Utils.checkNotNull(transportDirectionDetailed, "transportDirectionDetailed == null");
      }

      public TransportDirectionDetailed transportDirectionDetailed() {
        return this.transportDirectionDetailed;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(transportDirectionDetailed.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<TransportCityDirectionQuery.TransportCityDirection.Fragments> {
        /**
         * Keyed on __typename with an empty condition list.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TransportDirectionDetailed.Mapper transportDirectionDetailedFieldMapper = new TransportDirectionDetailed.Mapper();

        @Override
        public TransportCityDirectionQuery.TransportCityDirection.Fragments map(ResponseReader reader) {
          // A null result here makes the Fragments constructor throw.
          final TransportDirectionDetailed transportDirectionDetailed = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TransportDirectionDetailed>() {
            @Override
            public TransportDirectionDetailed read(ResponseReader reader) {
              return transportDirectionDetailedFieldMapper.map(reader);
            }
          });
          return new TransportCityDirectionQuery.TransportCityDirection.Fragments(transportDirectionDetailed);
        }
      }
    }
  }
}
