/*
 * Models one transport direction as returned by a GraphQL query, and converts between that
 * response and Java objects in both directions. A nested static Mapper reads each object from a
 * ResponseReader field by field. It hands each nested list item or object to a child Mapper, so
 * days become hours and hours become minutes. Stops carry coordinates, and the shape is a separate
 * list of points. Each type's marshaller() writes the same fields back through a ResponseWriter.
 * Both paths look fields up by position in the type's own $responseFields array. Every object is
 * immutable once built and caches its string form and hash code.
 */
package lv.app1188.app.a1188.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

/**
 * Root value of the fragment. Only __typename is required. Every other field, including the three
 * lists, may be null when the response omits it.
 */
public class TransportDirectionDetailed implements GraphqlFragment {
  /**
   * Query text that selects exactly the fields the nested classes hold, at the same nesting depth.
   * It refers to the variables $stop and $schedule. Under GraphQL rules, any operation that
   * spreads this fragment must declare both variables.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TransportDirectionDetailed on TransportCityDirection {\n"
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
      + "}";

  /**
   * Field descriptors shared by marshaller() and Mapper.map, which both index into this array by
   * position. Index 0 is __typename, 1 id, 2 name, 3 is_default, 4 days, 5 stops and 6
   * shape_coordinates. Reordering entries without updating both users would read or write values
   * under the wrong keys. The days and stops entries carry argument maps of kind "Variable", which
   * bind stop_order to $stop and schedule to $schedule. Only __typename is marked non-optional
   * (false).
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_default", "is_default", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("days", "days", new UnmodifiableMapBuilder<String, Object>(1)
        .put("stop_order", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "stop")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("stops", "stops", new UnmodifiableMapBuilder<String, Object>(1)
        .put("schedule", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "schedule")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("shape_coordinates", "shape_coordinates", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL type name of the object. The constructor rejects null here, so equals and hashCode can
   * dereference it directly.
   */
  final String __typename;

  final Integer id;

  final String name;

  final Boolean is_default;

  /**
   * Schedule grouped by day, then hour, then minute, as filtered by the $stop argument. Null when
   * the response has no days list.
   */
  final List<Day> days;

  /**
   * Stops of this direction as selected by the $schedule argument. Each stop carries its own
   * optional coordinates.
   */
  final List<Stop> stops;

  /**
   * Points read from shape_coordinates. They use the Shape_coordinate type, which is separate from
   * the Coordinates type used by stops.
   */
  final List<Shape_coordinate> shape_coordinates;

  /**
   * Lazily built result of toString(). It is transient, so it is not serialized, and volatile, so
   * a string built on one thread is visible to others. If two threads build it at once, both
   * produce the same text.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value. It is meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written. Because both fields are volatile, a thread that sees true here
   * also sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores each argument as given, with no copying or validation apart from the __typename null
   * check. The cached hash and string therefore assume that callers do not change the passed-in
   * lists afterwards.
   */
  public TransportDirectionDetailed(String __typename, Integer id,
      String name, Boolean is_default, List<Day> days,
      List<Stop> stops, List<Shape_coordinate> shape_coordinates) {
    // Utils.checkNotNull throws with the message "__typename == null" when the type name is
    // missing. It returns the value otherwise.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.name = name;
    this.is_default = is_default;
    this.days = days;
    this.stops = stops;
    this.shape_coordinates = shape_coordinates;
  }

  public String __typename() {
    return this.__typename;
  }

  public Integer id() {
    return this.id;
  }

  public String name() {
    return this.name;
  }

  public Boolean is_default() {
    return this.is_default;
  }

  public List<Day> days() {
    return this.days;
  }

  public List<Stop> stops() {
    return this.stops;
  }

  public List<Shape_coordinate> shape_coordinates() {
    return this.shape_coordinates;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Returns a new marshaller on each call. It reads this object's final fields, so repeated
    // marshalling writes the same data.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes fields in descriptor order, pairing each value with the descriptor at the same
        // index that Mapper.map reads from.
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], id);
        writer.writeString($responseFields[2], name);
        writer.writeBoolean($responseFields[3], is_default);
        // The writer passes the list back as a raw List. The loop casts it to List<Day> and
        // marshals each element as a nested object with that Day's own marshaller.
        writer.writeList($responseFields[4], days, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Day item : (List<Day>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[5], stops, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Stop item : (List<Stop>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        // Shape points are written as objects, each with its own __typename, lat and lng.
        writer.writeList($responseFields[6], shape_coordinates, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Shape_coordinate item : (List<Shape_coordinate>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // The string is built on the first call only. Nested lists render through their elements' own
    // toString, which is itself cached per element.
    if ($toString == null) {
      $toString = "TransportDirectionDetailed{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "is_default=" + is_default + ", "
        + "days=" + days + ", "
        + "stops=" + stops + ", "
        + "shape_coordinates=" + shape_coordinates
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportDirectionDetailed) {
      TransportDirectionDetailed that = (TransportDirectionDetailed) o;
      // Field-by-field value equality. Each nullable field counts as equal when both sides are
      // null. Lists compare through List.equals, which compares elements in order, so two
      // directions with the same stops in a different order are not equal.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.is_default == null) ? (that.is_default == null) : this.is_default.equals(that.is_default))
       && ((this.days == null) ? (that.days == null) : this.days.equals(that.days))
       && ((this.stops == null) ? (that.stops == null) : this.stops.equals(that.stops))
       && ((this.shape_coordinates == null) ? (that.shape_coordinates == null) : this.shape_coordinates.equals(that.shape_coordinates));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes the hash once and then returns the cached value. A racing second computation yields
    // the same number, because every input is final.
    if (!$hashCodeMemoized) {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
      // null counting as 0. Arithmetic wraps in 32-bit int. With every nullable field null and a
      // type-name hash t, the result is (1000003 ^ t) multiplied by 1000003 six more times.
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : this.id.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : this.name.hashCode();
      h *= 1000003;
      h ^= (is_default == null) ? 0 : this.is_default.hashCode();
      h *= 1000003;
      h ^= (days == null) ? 0 : this.days.hashCode();
      h *= 1000003;
      h ^= (stops == null) ? 0 : this.stops.hashCode();
      h *= 1000003;
      h ^= (shape_coordinates == null) ? 0 : this.shape_coordinates.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds a TransportDirectionDetailed from one response object. It holds no state of its own
   * apart from its child mappers, so one instance can map many responses.
   */
  public static final class Mapper implements ResponseFieldMapper<TransportDirectionDetailed> {
    /**
     * Child mappers are created once per Mapper and reused for every list item it reads.
     */
    final Day.Mapper dayFieldMapper = new Day.Mapper();

    final Stop.Mapper stopFieldMapper = new Stop.Mapper();

    final Shape_coordinate.Mapper shape_coordinateFieldMapper = new Shape_coordinate.Mapper();

    @Override
    public TransportDirectionDetailed map(ResponseReader reader) {
      // Reads follow the descriptor indices used by marshaller(). __typename is read as a plain
      // string and then checked for null by the constructor.
      final String __typename = reader.readString($responseFields[0]);
      final Integer id = reader.readInt($responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      final Boolean is_default = reader.readBoolean($responseFields[3]);
      // For each element of the days list, the reader calls this ListReader. It opens the element
      // as an object and delegates the object's fields to dayFieldMapper.
      final List<Day> days = reader.readList($responseFields[4], new ResponseReader.ListReader<Day>() {
        @Override
        public Day read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Day>() {
            @Override
            public Day read(ResponseReader reader) {
              return dayFieldMapper.map(reader);
            }
          });
        }
      });
      // Same per-item pattern as days, mapping each stop with stopFieldMapper, which in turn maps
      // that stop's coordinates.
      final List<Stop> stops = reader.readList($responseFields[5], new ResponseReader.ListReader<Stop>() {
        @Override
        public Stop read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Stop>() {
            @Override
            public Stop read(ResponseReader reader) {
              return stopFieldMapper.map(reader);
            }
          });
        }
      });
      final List<Shape_coordinate> shape_coordinates = reader.readList($responseFields[6], new ResponseReader.ListReader<Shape_coordinate>() {
        @Override
        public Shape_coordinate read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Shape_coordinate>() {
            @Override
            public Shape_coordinate read(ResponseReader reader) {
              return shape_coordinateFieldMapper.map(reader);
            }
          });
        }
      });
      // All seven values are passed in descriptor order. A null list here means the field was
      // absent or null in the response.
      return new TransportDirectionDetailed(__typename, id, name, is_default, days, stops, shape_coordinates);
    }
  }

  /**
   * One day entry of the schedule. Its hours list holds the next level of nesting.
   */
  public static class Day {
    /**
     * Here numeric is declared as a list of ints, unlike the single int numeric in Hour and
     * Minute. Its reading and writing therefore go through list readers and writers. Index order
     * is __typename, numeric, label and hours.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("numeric", "numeric", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("hours", "hours", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Integer> numeric;

    final String label;

    final List<Hour> hours;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Day(String __typename, List<Integer> numeric,
        String label, List<Hour> hours) {
      // Only the type name is required; the number list, label and hours may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.numeric = numeric;
      this.label = label;
      this.hours = hours;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Integer> numeric() {
      return this.numeric;
    }

    public String label() {
      return this.label;
    }

    public List<Hour> hours() {
      return this.hours;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each Integer of numeric as a list item, in the same order as stored.
          writer.writeList($responseFields[1], numeric, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Integer item : (List<Integer>) items) {
                listItemWriter.writeInt(item);
              }
            }
          });
          writer.writeString($responseFields[2], label);
          // Each hour is written as a nested object through that Hour's own marshaller.
          writer.writeList($responseFields[3], hours, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Hour item : (List<Hour>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Day{"
          + "__typename=" + __typename + ", "
          + "numeric=" + numeric + ", "
          + "label=" + label + ", "
          + "hours=" + hours
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Day) {
        Day that = (Day) o;
        return this.__typename.equals(that.__typename)
         && ((this.numeric == null) ? (that.numeric == null) : this.numeric.equals(that.numeric))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.hours == null) ? (that.hours == null) : this.hours.equals(that.hours));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003 and XOR scheme as the outer class, over four fields. The numeric
      // list's hash depends on the order of its elements.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (numeric == null) ? 0 : this.numeric.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : this.label.hashCode();
        h *= 1000003;
        h ^= (hours == null) ? 0 : this.hours.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps one day object. It reuses a single Hour.Mapper for every hour in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Day> {
      final Hour.Mapper hourFieldMapper = new Hour.Mapper();

      @Override
      public Day map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read directly as an int, with no nested object. This matches the
        // forList descriptor at index 1.
        final List<Integer> numeric = reader.readList($responseFields[1], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        final String label = reader.readString($responseFields[2]);
        // Each hour item is opened as an object and mapped by hourFieldMapper. That mapper in turn
        // maps the hour's minutes.
        final List<Hour> hours = reader.readList($responseFields[3], new ResponseReader.ListReader<Hour>() {
          @Override
          public Hour read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Hour>() {
              @Override
              public Hour read(ResponseReader reader) {
                return hourFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the constructor order, which is also descriptor order.
        return new Day(__typename, numeric, label, hours);
      }
    }
  }

  /**
   * One hour inside a day, holding a single numeric value, a label and its minutes.
   */
  public static class Hour {
    /**
     * Index order is __typename, numeric (a single int), label and minutes. marshaller() and
     * Mapper.map both rely on this order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("numeric", "numeric", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("minutes", "minutes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer numeric;

    final String label;

    final List<Minute> minutes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Hour(String __typename, Integer numeric, String label,
        List<Minute> minutes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.numeric = numeric;
      this.label = label;
      this.minutes = minutes;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer numeric() {
      return this.numeric;
    }

    public String label() {
      return this.label;
    }

    public List<Minute> minutes() {
      return this.minutes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], numeric);
          writer.writeString($responseFields[2], label);
          // Minutes are written as nested objects, in list order.
          writer.writeList($responseFields[3], minutes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Minute item : (List<Minute>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hour{"
          + "__typename=" + __typename + ", "
          + "numeric=" + numeric + ", "
          + "label=" + label + ", "
          + "minutes=" + minutes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hour) {
        Hour that = (Hour) o;
        return this.__typename.equals(that.__typename)
         && ((this.numeric == null) ? (that.numeric == null) : this.numeric.equals(that.numeric))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.minutes == null) ? (that.minutes == null) : this.minutes.equals(that.minutes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme as Day, over __typename, numeric, label and minutes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (numeric == null) ? 0 : this.numeric.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : this.label.hashCode();
        h *= 1000003;
        h ^= (minutes == null) ? 0 : this.minutes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps one hour. It reuses one Minute.Mapper for all of the hour's minutes.
     */
    public static final class Mapper implements ResponseFieldMapper<Hour> {
      final Minute.Mapper minuteFieldMapper = new Minute.Mapper();

      @Override
      public Hour map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer numeric = reader.readInt($responseFields[1]);
        final String label = reader.readString($responseFields[2]);
        // Each minute item is read as an object and mapped by minuteFieldMapper.
        final List<Minute> minutes = reader.readList($responseFields[3], new ResponseReader.ListReader<Minute>() {
          @Override
          public Minute read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Minute>() {
              @Override
              public Minute read(ResponseReader reader) {
                return minuteFieldMapper.map(reader);
              }
            });
          }
        });
        return new Hour(__typename, numeric, label, minutes);
      }
    }
  }

  /**
   * Deepest schedule level. Besides a number and label, it carries the schedule_id that links this
   * entry to a schedule.
   */
  public static class Minute {
    /**
     * Index order is __typename, numeric, label and schedule_id. Both numeric and schedule_id are
     * single ints.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("numeric", "numeric", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("schedule_id", "schedule_id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer numeric;

    final String label;

    /**
     * Integer identifier taken from the response's schedule_id field. It is null when absent.
     */
    final Integer schedule_id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Minute(String __typename, Integer numeric, String label,
        Integer schedule_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.numeric = numeric;
      this.label = label;
      this.schedule_id = schedule_id;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer numeric() {
      return this.numeric;
    }

    public String label() {
      return this.label;
    }

    public Integer schedule_id() {
      return this.schedule_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Flat object with no nested lists, so each field is written directly in descriptor
          // order.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], numeric);
          writer.writeString($responseFields[2], label);
          writer.writeInt($responseFields[3], schedule_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Minute{"
          + "__typename=" + __typename + ", "
          + "numeric=" + numeric + ", "
          + "label=" + label + ", "
          + "schedule_id=" + schedule_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Minute) {
        Minute that = (Minute) o;
        return this.__typename.equals(that.__typename)
         && ((this.numeric == null) ? (that.numeric == null) : this.numeric.equals(that.numeric))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.schedule_id == null) ? (that.schedule_id == null) : this.schedule_id.equals(that.schedule_id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme as the other types, over four fields, with null fields contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (numeric == null) ? 0 : this.numeric.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : this.label.hashCode();
        h *= 1000003;
        h ^= (schedule_id == null) ? 0 : this.schedule_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four scalar fields in descriptor order. It needs no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Minute> {
      @Override
      public Minute map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer numeric = reader.readInt($responseFields[1]);
        final String label = reader.readString($responseFields[2]);
        final Integer schedule_id = reader.readInt($responseFields[3]);
        return new Minute(__typename, numeric, label, schedule_id);
      }
    }
  }

  /**
   * One stop of the direction: id, title, order, time and an optional nested coordinates object.
   */
  public static class Stop {
    /**
     * In this response, order and time are read as strings, not numbers, so any numeric sorting by
     * order is up to callers. Index 4 is a single object, not a list.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("order", "order", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("coordinates", "coordinates", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("time", "time", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    final String title;

    final String order;

    final Coordinates coordinates;

    final String time;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Stop(String __typename, Integer id, String title,
        String order, Coordinates coordinates, String time) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.order = order;
      this.coordinates = coordinates;
      this.time = time;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String order() {
      return this.order;
    }

    public Coordinates coordinates() {
      return this.coordinates;
    }

    public String time() {
      return this.time;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], order);
          // A missing coordinates object is written as a null object, not as an object with null
          // fields. Its marshaller is called only when one is present.
          writer.writeObject($responseFields[4], coordinates != null ? coordinates.marshaller() : null);
          writer.writeString($responseFields[5], time);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Stop{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "order=" + order + ", "
          + "coordinates=" + coordinates + ", "
          + "time=" + time
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Stop) {
        Stop that = (Stop) o;
        // Coordinates compare through Coordinates.equals, so two stops match only when their
        // nested type name, lat and lng also match.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.order == null) ? (that.order == null) : this.order.equals(that.order))
         && ((this.coordinates == null) ? (that.coordinates == null) : this.coordinates.equals(that.coordinates))
         && ((this.time == null) ? (that.time == null) : this.time.equals(that.time));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme over six fields. The coordinates' own cached hash feeds in as one term.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (order == null) ? 0 : this.order.hashCode();
        h *= 1000003;
        h ^= (coordinates == null) ? 0 : this.coordinates.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : this.time.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Stop> {
      /**
       * Created once per Stop.Mapper and reused for every stop that mapper reads.
       */
      final Coordinates.Mapper coordinatesFieldMapper = new Coordinates.Mapper();

      @Override
      public Stop map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String order = reader.readString($responseFields[3]);
        // The nested coordinates object is read through coordinatesFieldMapper. The reader decides
        // what is returned when the field is null or absent.
        final Coordinates coordinates = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Coordinates>() {
          @Override
          public Coordinates read(ResponseReader reader) {
            return coordinatesFieldMapper.map(reader);
          }
        });
        final String time = reader.readString($responseFields[5]);
        // Arguments follow descriptor order: __typename, id, title, order, coordinates and time.
        return new Stop(__typename, id, title, order, coordinates, time);
      }
    }
  }

  /**
   * Latitude and longitude of a stop, held as boxed Doubles, so either may be null.
   */
  public static class Coordinates {
    /**
     * Index order is __typename, lat and lng. Both coordinates are read and written as doubles.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("lat", "lat", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("lng", "lng", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Double lat;

    final Double lng;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Coordinates(String __typename, Double lat, Double lng) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lat = lat;
      this.lng = lng;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double lat() {
      return this.lat;
    }

    public Double lng() {
      return this.lng;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the type name, then lat, then lng, matching the indices Mapper.map reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], lat);
          writer.writeDouble($responseFields[2], lng);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coordinates{"
          + "__typename=" + __typename + ", "
          + "lat=" + lat + ", "
          + "lng=" + lng
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coordinates) {
        Coordinates that = (Coordinates) o;
        // Double.equals compares by bit pattern. So NaN equals NaN, but 0.0 does not equal -0.0,
        // even though the two are equal as primitive doubles.
        return this.__typename.equals(that.__typename)
         && ((this.lat == null) ? (that.lat == null) : this.lat.equals(that.lat))
         && ((this.lng == null) ? (that.lng == null) : this.lng.equals(that.lng));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme as the other types. Double.hashCode folds the 64-bit pattern into 32
      // bits, so it agrees with the bit-based equals above.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (lat == null) ? 0 : this.lat.hashCode();
        h *= 1000003;
        h ^= (lng == null) ? 0 : this.lng.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads type name, latitude and longitude in descriptor order, and builds a new Coordinates.
     */
    public static final class Mapper implements ResponseFieldMapper<Coordinates> {
      @Override
      public Coordinates map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double lat = reader.readDouble($responseFields[1]);
        final Double lng = reader.readDouble($responseFields[2]);
        return new Coordinates(__typename, lat, lng);
      }
    }
  }

  /**
   * A single point of the direction's shape. Its fields match Coordinates, but it is a separate
   * class.
   */
  public static class Shape_coordinate {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("lat", "lat", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("lng", "lng", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Double lat;

    final Double lng;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Shape_coordinate(String __typename, Double lat,
        Double lng) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lat = lat;
      this.lng = lng;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double lat() {
      return this.lat;
    }

    public Double lng() {
      return this.lng;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], lat);
          writer.writeDouble($responseFields[2], lng);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Shape_coordinate{"
          + "__typename=" + __typename + ", "
          + "lat=" + lat + ", "
          + "lng=" + lng
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof check limits equality to Shape_coordinate. A Coordinates object with the
      // same values never compares equal.
      if (o instanceof Shape_coordinate) {
        Shape_coordinate that = (Shape_coordinate) o;
        return this.__typename.equals(that.__typename)
         && ((this.lat == null) ? (that.lat == null) : this.lat.equals(that.lat))
         && ((this.lng == null) ? (that.lng == null) : this.lng.equals(that.lng));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme as Coordinates. Equal values in the two classes can yield the same hash,
      // yet they still never compare equal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (lat == null) ? 0 : this.lat.hashCode();
        h *= 1000003;
        h ^= (lng == null) ? 0 : this.lng.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads type name, latitude and longitude in descriptor order. Each item of the outer
     * shape_coordinates list is built through this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Shape_coordinate> {
      @Override
      public Shape_coordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double lat = reader.readDouble($responseFields[1]);
        final Double lng = reader.readDouble($responseFields[2]);
        return new Shape_coordinate(__typename, lat, lng);
      }
    }
  }
}
