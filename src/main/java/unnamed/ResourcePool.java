/*
 * Keeps a list of id, kind and amount entries, a running total of their amounts, and a key built
 * from two counts. setAmount replaces the amount of a matching entry or appends a new one, and
 * removeEntry drops a match. Both adjust totalAmount by the difference, so it tracks the sum of
 * the stored amounts.
 */
package unnamed;

import java.util.Vector;

class ResourcePool
{
	   /**
	    * Same array that was passed in; formatUsage clamps its first two values in place.
	    */
	   short[] counts;
	   int totalAmount;
	   String key;
	   /**
	    * Each element is a four-slot Vector: Integer id, Byte kind, Integer amount, and a Byte
	    * that starts at 0.
	    */
	   Vector vec;
	   private final ResourceManager parent;
	   
	public ResourcePool(ResourceManager par, short[] counts)
	{
	      super();
	      parent = par;
	      this.counts        = counts;
	      this.totalAmount   = 0;
	      this.vec           = new Vector(1);
	      
	      // The key always contains a slash, so it is non-empty when set here.
	      this.key           = formatUsage(counts);
	}
	
	/**
    *     设置某一种资源的数量
    *     @param        id            资源id
    *     @param        kind        资源种类
    *     @param        amount        数量
    */
   public void setAmount(int id, byte kind, int amount)
   {
        if(vec == null || key == null || key.equals(""))
        {
            return;
        }

        if(!vec.isEmpty())
        {
            for(int i=0; i< vec.size(); i++)
            {
                Vector vecEntry    = (Vector)vec.elementAt(i);
                int        entryid        = ((Integer)vecEntry.elementAt(0)).intValue();
                byte    entryKind    = ((Byte)vecEntry.elementAt(1)).byteValue();
                int        entryAmount    = ((Integer)vecEntry.elementAt(2)).intValue();
                //如果找到
                if (entryid == id && entryKind == kind)
                {
                    // Example: an entry of 10 with a total of 10, set to 4, gives 10 - 10 + 4 = 4.
                    totalAmount -= entryAmount;
                    //添加新数量
                    totalAmount += amount;
                    vecEntry.setElementAt(new Integer(amount), 2);
                    return;
                }
                //如果最后一个元素
                else if(i == vec.size()-1)
                {
                    // Reached only when no entry matched up to the last index, so these two
                    // methods store each id and kind pair at most once.
                    Vector newEntry    = new Vector(4);
                    newEntry.addElement(new Integer(id));
                    newEntry.addElement(new Byte(kind));
                    newEntry.addElement(new Integer(amount));
                    newEntry.addElement(new Byte((byte) 0));
                    vec.addElement(newEntry);
                    totalAmount += amount;
                    return;
                }
            }
        }else{
            // With an empty list the loop above would not run, so the first entry is added here.
            Vector newEntry    = new Vector(4);
            newEntry.addElement(new Integer(id));
            newEntry.addElement(new Byte(kind));
            newEntry.addElement(new Integer(amount));
            newEntry.addElement(new Byte((byte) 0));
            vec.addElement(newEntry);

            totalAmount += amount;
        }
   }

   /**
    *     @param        id            资源id
    *     @param        kind        资源种类
    *     @return        true/false    移除成功/失败
    */
   public boolean removeEntry(int id, byte kind)
   {
        boolean ok = false;

        if(vec == null || key == null || key.equals(""))
        {
            Logger.getInstance().log( "Error! \u8d44\u6e90\u6c60\u5c1a\u672a\u521d\u59cb\u5316!");
            return ok;
        }

        for(int i=0;i< vec.size();i++)
        {
            Vector vecEntry    = (Vector)vec.elementAt(i);
            int        entryid        = ((Integer)vecEntry.elementAt(0)).intValue();
            byte    entryKind    = ((Byte)vecEntry.elementAt(1)).byteValue();
            int        entryAmount    = ((Integer)vecEntry.elementAt(2)).intValue();
            //找到对应资源则移除
            if(entryid == id && entryKind == kind)
            {
                // Only the first match is removed, and its amount leaves the total.
                vec.removeElementAt(i);
                totalAmount -= entryAmount;
                ok = true;

                return ok;
            }
        }

        return ok;
   }

   /**
    * return String key from short[]
    */
    public String formatUsage(short[] arr)
   {
      // Needs at least two elements; values at or below zero become 0, so {-3, 8} gives "0/8".
      if( arr[0] <= 0 )
         arr[0] = 0;
      if( arr[1] <= 0 )
         arr[1] = 0;
      return arr[0] + "/" + arr[1];
   }

}
