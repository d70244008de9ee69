// Stand-in for the maker's library.
package mcjty.lib.fabric.client.model.data;

import java.util.HashMap;
import java.util.Map;

public record ModelData(Map<ModelProperty<?>, Object> values) {
    public static Builder builder() { return new Builder(new HashMap<>()); }

    @SuppressWarnings("unchecked")
    public <T> T get(ModelProperty<T> property) { return (T) values.get(property); }

    public record Builder(Map<ModelProperty<?>, Object> values) {
        public <T> Builder with(ModelProperty<T> property, T value) {
            values.put(property, value);
            return this;
        }

        public ModelData build() { return new ModelData(Map.copyOf(values)); }
    }
}
