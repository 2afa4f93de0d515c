package app.collections

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOf()

// Copies the elements, growing the result by about half if the collection yields more than its size reported.
fun Collection<*>.toArray(): Array<Any?> {
  val count = size
  if (count == 0) {
    return EMPTY_ARRAY
  }
  val it = iterator()
  // The reported size can be nonzero while the iterator is already empty, so both cases return the
  // shared empty array.
  if (!it.hasNext()) {
    return EMPTY_ARRAY
  }
  var i = 0
  var result = arrayOfNulls<Any>(count)
  while (true) {
    result[i++] = it.next()
    when {
      i >= result.size -> {
        if (!it.hasNext()) break
        // Grows by about half: i = 10 gives 15. If that overflows to a value no larger than i, the
        // size is capped at Int.MAX_VALUE - 2, with no room left once i reaches that cap.
        val grownSize = (3 * i + 1).ushr(1)
        val newSize = if (grownSize > i) grownSize else {
          if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
          Int.MAX_VALUE - 2
        }
        result = result.copyOf(newSize)
      }
      !it.hasNext() -> {
        // Trims to the number of elements actually read.
        return result.copyOf(i)
      }
    }
  }
  return result
}

// Fills the given array when it is large enough, marking the end with null; otherwise allocates one of the same component type.
@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.toArrayInto(array: Array<T?>): Array<T?> {
  val count = size
  if (count == 0) {
    if (array.isNotEmpty()) array[0] = null
    return array
  }
  val it = iterator()
  if (!it.hasNext()) {
    if (array.isNotEmpty()) array[0] = null
    return array
  }
  var i = 0
  // Reflection keeps the caller's runtime component type, so the result is not an Object array.
  var result = if (count <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, count) as Array<T?>
  while (true) {
    result[i++] = it.next() as T?
    when {
      i >= result.size -> {
        if (!it.hasNext()) break
        val grownSize = (3 * i + 1).ushr(1)
        val newSize = if (grownSize > i) grownSize else {
          if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
          Int.MAX_VALUE - 2
        }
        result = result.copyOf(newSize)
      }
      // When the caller's array is reused, a null is written just after the last element to mark
      // the end.
      !it.hasNext() -> return if (result === array) array.apply { this[i] = null } else result.copyOf(i)
    }
  }
  return result
}
