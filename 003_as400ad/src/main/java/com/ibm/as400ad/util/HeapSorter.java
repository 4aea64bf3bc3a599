package com.ibm.as400ad.util;

/**
 * Implementation of "heap sort".
 */
public class HeapSorter extends Sorter {
   // indication of the highest index of the sorted objects
   private int end;
   // heap sort information
   private int heapsize;
   /**
    * This sort works on a max-heap that is kept in place within myObjects. The order array records
    * each element's original index and is permuted alongside it.
    */
   private Comparator comparator;
   private int order;

   public int[] sort(Object[] myObjects) {
      // The objects array is reordered in place, and the returned array gives, for each sorted
      // position, the original index of its element.
      int[] order = new int[myObjects.length];
      int loop;

      // establish order as 0,1,2,3,4,... e.g.
      for (loop = 0; loop < myObjects.length; loop ++)
         order[loop] = loop;

      comparator = getComparator();
      this.order = getSortOrder();
      // heapsize is the last valid index in the heap, not a count of elements.
      heapsize = myObjects.length - 1;
      for (loop = myObjects.length/2 - 1; loop >= 0; loop --)
         heapify(myObjects, order, loop);
      for (end = myObjects.length - 1; end > 0; end--) {
         // swap the largest element with the last one of the heap, keeping
         // the order array in step with the Objects array
         int highest = lastlargest(0, 0, myObjects, order);
         Object obj = myObjects[end];
         myObjects[end] = myObjects[highest];
         myObjects[highest] = obj;
         loop = order[end];
         order[end] = order[highest];
         order[highest] = loop;
         heapsize --;
         heapify(myObjects, order, highest);
      }
      return order;
   }

   /**
    * Among the heap nodes equal to the root, locate the one with the
    * highest original index.
    */
   private int lastlargest(int loop, int startat, Object[] myObjects, int[] order) {
      // Equality is tested with equals, while the heap order comes from the comparator, so
      // elements the comparator treats as equal but equals rejects are not kept in stable order.
      // The bound here is end, not heapsize.
      if (loop > end) return startat;
      if (!myObjects[0].equals(myObjects[loop]))
         return startat;

      int left = 2*loop + 1;
      int right = 2*loop + 2;
      int largest = loop;

      int lln = lastlargest(left, largest, myObjects, order);
      int rln = lastlargest(right, largest, myObjects, order);

      if (order[lln] > order[largest]) largest = lln;
      if (order[rln] > order[largest]) largest = rln;
      return largest;
   }

   /**
    * This sifts the element at index down until neither child ranks above it. When the sort order
    * is 1, the comparison is inverted, which gives a descending result.
    */
   private void heapify(Object[] myObjects, int[] order, int index) {
      int left = 2*index + 1;
      int right = 2*index + 2;
      int tmp_largest;
      int largest = index;

      if (left <= heapsize) {
         tmp_largest = comparator.compare(myObjects[index], myObjects[left]);
         // sort order 1 reverses the comparison
         if (this.order == 1)
            tmp_largest *= -1;
         if (tmp_largest < 0)
            largest = left;
      }

      if (right <= heapsize) {
         tmp_largest = comparator.compare(myObjects[largest], myObjects[right]);
         if (this.order == 1)
            tmp_largest *= -1;
         if (tmp_largest < 0)
            largest = right;
      }
		
      if (largest != index) {
         Object obj = myObjects[index];
         myObjects[index] = myObjects[largest];
         myObjects[largest] = obj;
         int tmp = order[index];
         order[index] = order[largest];
         order[largest] = tmp;
         heapify(myObjects, order, largest);
      }
   }
}
