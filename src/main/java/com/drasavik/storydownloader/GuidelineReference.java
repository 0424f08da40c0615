/*
 * Positions a guideline widget through one run node, start. apply links that node to a d or e node
 * of the T widget, with the begin or end offset, and makes the widget's own start and end on that
 * axis depend on it. Once the node is ready, update computes its value from its first source times
 * percent, and applyEnd copies the result back to the widget's Y or Z. reset clears the node
 * between passes.
 */
package com.drasavik.storydownloader;

/**
 * Resolves a guideline widget's single position node from its parent's start or end plus an
 * offset, or from a percentage.
 */
public final class GuidelineReference extends LayoutRun {
   /**
    * The widget must be a GuidelineWidget, because the casts here and in update, apply and
    * applyEnd throw ClassCastException otherwise.
    */
   public GuidelineReference(ConstraintWidget widget){
      super(widget);
      // Both of the widget's own runs are cleared, so that this node drives them through the
      // dependencies added in apply.
      widget.d.reset();
      widget.e.reset();
      this.orientation = ((GuidelineWidget)widget).orientation;
   }

   @Override
   public final void reset(){
      // Only the start node is cleared here, because the widget's d and e runs were reset once in
      // the constructor.
      start.clear();
   }

   @Override 
   public final boolean isDependent(){
      // Returns false unconditionally, whatever the orientation or offsets.
      return false;
   }

   @Override 
   public final void update(RunDependency dependency){  
      RunNode h = this.start;  
      // Nothing happens until the node is ready. A value that is already resolved is never
      // recomputed.
      if(!h.ready){  
         return;  
      }  
  
      if(h.resolved){  
         return;  
      }
	  
      // Only the first source is read, so apply must link the T node before any other source is
      // added.
      RunNode h2 = (RunNode)h.sources.get(0); 
      GuidelineWidget guideline = (GuidelineWidget)this.widget;  
      // Example: a source value of 1001 with percent 0.5 gives (int)(500.5 + 0.5) = 501. The +0.5
      // rounds non-negative values to the nearest integer.
      h.resolve((int)(h2.value * guideline.percent + 0.5f));  
   }

   /**
    * Links both ways: the given node joins start's dependents, and start joins that node's
    * sources.
    */
   public final void addDependency(RunNode dependency){  
      RunNode h = this.start;  
      h.dependents.add(dependency);  
      dependency.sources.add(h);  
   }

   @Override
   public final void apply(){  
      ConstraintWidget constraintwidget = this.widget;  
      GuidelineWidget guideline = ((GuidelineWidget)constraintwidget);  
      int i = guideline.beginOffset;  
      int j = guideline.endOffset;  
      int k = guideline.orientation;  
      RunNode h = this.start;  
      // Orientation 1 links to the parent's d run. Any other orientation uses its e run.
      if(k == 1){  
         // A begin offset takes priority over an end offset, and -1 means unset. The end offset is
         // stored negated because it counts back from the parent's end.
         if(i != -1){  
            RunNode h2 = constraintwidget.T.d.start;  
            h.sources.add(h2);  
            h2.dependents.add(h);  
            // Example: a beginOffset of 20 gives an offset of 20 from the source node.
            h.offset = i;  
         }else{  
            if(j != -1){  
               RunNode h2 = constraintwidget.T.d.end;  
               h.sources.add(h2);  
               h2.dependents.add(h);  
               // Example: an endOffset of 30 gives an offset of -30.
               h.offset = -j;  
         	}else{  
               // With neither offset set, the node is delegated to the parent's end, and update
               // later resolves it from the percentage.
               h.delegated = true;  
               RunNode h2 = constraintwidget.T.d.end;  
               h.sources.add(h2);  
               h2.dependents.add(h);  
            }  
         }  
         // The widget's own start and end both depend on this one node.
         this.addDependency(this.widget.d.start);  
         this.addDependency(this.widget.d.end);  
      }else{
         // Makes the same choice as the branch above, but on the T widget's e runs.
         if(i != -1){  
            RunNode h3 = guideline.T.e.start;  
            h.sources.add(h3);  
            h3.dependents.add(h);  
            h.offset = i;  
         }else{  
            if(j != -1){  
               RunNode h3 = guideline.T.e.end;  
               h.sources.add(h3);  
               h3.dependents.add(h);  
               h.offset = -j;  
            }else{  
               h.delegated = true;  
               RunNode h3 = guideline.T.e.end;  
               h.sources.add(h3);  
               h3.dependents.add(h);  
            }  
         }  
         // The widget's own e start and e end both follow this node.
         this.addDependency(this.widget.e.start);  
         this.addDependency(this.widget.e.end);  
          
      }  
   }

   @Override 
   public final void applyEnd(){  
      ConstraintWidget constraintwidget = this.widget;  
      int i = ((GuidelineWidget)constraintwidget).orientation;  
      RunNode h = this.start;  
      // Writes the resolved position to Y for orientation 1, and to Z otherwise.
      if(i == 1){
         constraintwidget.Y = h.value;  
      }else{  
         constraintwidget.Z = h.value;  
      }  
   }
   
}
