/*
 * Abstract base for holders that keep one final owner object, fixed by whichever constructor runs:
 * a j1_2 service, a FlowLayoutOverflow.OverflowType, or an object chosen by an integer kind. It
 * implements r1_2; containsSourceInfo searches a compose n0_2 group tree for a target, and dispose
 * reaches through a j1_2 owner to its g field.
 */
package ui;

import android.content.Context;

import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.runtime.n0_2;

import java.util.ArrayList;

import app.config.h1_2;
import app.config.j1_2;
import app.config.o0_2;
import app.config.r1_2;

import x6.s_2;

public abstract class BaseHolder implements r1_2 {
   public final Object owner;

   public v9.d_2 b() {
      throw null;
   }

   public o0_2 c() {
      throw null;
   }

   public h1_2 d() {
      throw null;
   }

   public Context e() {
      throw null;
   }

   public g7.a_2 f() {
      throw null;
   }

   // searches the group's children recursively; a group without children matches anything
   public boolean containsSourceInfo(n0_2 group, Object target) {
      ArrayList children = group.a;
      if(children == null) {
         return true;
      } else {
         int count = children.size();

         boolean found;
         for(int index = 0; index < count; ++index) {
            Object child = children.get(index);
            boolean matches;
            // Children may only be androidx.compose.runtime.a_2 values, compared with equals, or
            // nested n0_2 groups searched recursively; any other child throws
            // IllegalStateException.
            if(child instanceof androidx.compose.runtime.a_2) {
               matches = child.equals(target);
            } else {
               if(!(child instanceof n0_2)) {
                  throw new IllegalStateException((new StringBuilder("Unexpected child source info ")).append(child).toString().toString());
               }

               // Since a nested group without children answers true, one such group anywhere below
               // makes the whole search succeed.
               matches = (boolean)this.containsSourceInfo((n0_2)child, target);
            }

            if(matches) {
               found = true;
               return found;
            }
         }

         found = false;
         return found;
      }
   }

   public void onChildAdded(n0_2 group, Object child) {
   }

   public void dispose() {
      // owner must be a j1_2 here, as the j1_2 constructor provides; with an owner from another
      // constructor the cast fails. j1_2.m is applied to g before g.i() is called.
      h1_2 scheduler = ((j1_2)this.owner).g;
      j1_2.m(scheduler);
      scheduler.i();
   }

   /**
    * kind 1 stores the result of kotlinx.coroutines.flow.g_2.b(Boolean.FALSE) as owner; every
    * other kind, 0 included, stores a new empty ArrayList.
    */
   public BaseHolder(int kind) {
      switch (kind) {
         case 1:
            this.owner = kotlinx.coroutines.flow.g_2.b(Boolean.FALSE);
            return;
         default:
            this.owner = new ArrayList();
      }
   }

   public BaseHolder(j1_2 service) {
      // The service is passed to s_2.g before being kept as owner.
      Object checked = service;
      s_2.g(checked);
      this.owner = checked;
   }

   public BaseHolder(FlowLayoutOverflow.OverflowType overflowType) {
      this.owner = overflowType;
   }
}
