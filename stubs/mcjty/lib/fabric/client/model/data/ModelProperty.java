// Stand-in for the maker's library.
package mcjty.lib.fabric.client.model.data;

public class ModelProperty<T> {}
