/*
 * Builds the navigation JSON text for one tab set, chosen by the id given at construction. process
 * gets the tab set either through a licensing lookup (with its own path for "profiles", which also
 * prunes the set) or straight from TabFactory. It then turns each column into an object with
 * "link", "jump" or "menu" arrays, and adds section, subject, nav1head, nav1link, name and items
 * at the root. The private writers build small objects for links and elements, using NLSEngine's
 * string for a title whenever it returns one.
 */
package com.f5.tmui.util.json;

import com.f5.log.F5Logger;
import com.f5.tmui.locallb.handler.profile.ProfileUtils;
import com.f5.tmui.util.StatUtils;
import com.f5.util.NLSEngine;
import com.f5.util.TabFactory;
import com.f5.util.TabLink;
import com.f5.util.TabSet;
import com.f5.view.web.pagerenderer.TabColumn;
import com.f5.view.web.pagerenderer.TabColumnElement;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * TabSetJsonWriter generates the navigation JSON for a tab set.
 */
public class TabSetJsonWriter
{
   public static F5Logger Logger = F5Logger.getLogger(TabSetJsonWriter.class);

   /**
    * The tab set id is used for the lookup and is also written back unchanged as the root "name".
    */
   String m_stTabId;

   public TabSetJsonWriter(String stTabId)
   {
      m_stTabId=stTabId;
   }
   
   /**
    * When no tab set is found, the result still holds "name" and an empty "items" array, and
    * nav1head and nav1link are put as null.
    */
   public String process(boolean fLicence)
   {
      JSONObject jsonRoot = new JSONObject();
      JSONArray arJson = new JSONArray();
      
      TabSet tabSet = null;
      
      if (fLicence)
      {
          // The id is matched ignoring case, so "Profiles" also takes the profile path and never
          // reaches StatUtils.
          if (m_stTabId.equalsIgnoreCase("profiles")) {
              tabSet = ProfileUtils.getLicensedTabSet("", "");
              ProfileUtils.pruneAllowedTabset(tabSet);
          } else {
              tabSet = StatUtils.getLicensedTabSet(m_stTabId, "", "");
          }
      }
      else
          tabSet = TabFactory.getTabSet(m_stTabId);

      
      if (tabSet!=null)
      {
         if(tabSet.size()>0)
         {
            // loop through the list of contents and build the JSON out of it
            for(int i =0; i < tabSet.size(); i++)
            {
               // Every index adds one object to items, so items always has tabSet.size() entries.
               // An entry that is null, is not a TabColumn or has another column type becomes an
               // empty object.
               JSONObject json = new JSONObject();
               JSONArray arTabsetLinkJson = new JSONArray();
               JSONArray arTabsetJumpJson = new JSONArray();
               JSONArray arTabsetJson = new JSONArray();
               
               if (tabSet.get(i)!=null && tabSet.get(i) instanceof TabColumn)
               {
                  TabColumn tc = (TabColumn)tabSet.get(i);
                  
                  // column types: 1 = links, 3 = jumps, 2 = menu
                  if (tc.getColumnType()==1)
                  {
                     arTabsetLinkJson.addAll(writeTabColLinkJSON(tc
                     .getTabColumnElements()));
                  }
                  else if (tc.getColumnType()==3)
                  {
                     arTabsetJumpJson.addAll(writeTabColLinkJSON(tc
                     .getTabColumnElements()));
                  }
                  else if (tc.getColumnType()==2)
                  {
                     arTabsetJson.add(writeTabColumnMenu(tc));
                  }
               }
               
               // A key is added only when its array is non-empty. For example, a type-1 column
               // whose elements are all null yields {} rather than {"link":[]}.
               if(arTabsetLinkJson.size()>0)
               {
                  json.put("link", arTabsetLinkJson);
               }
               if(arTabsetJumpJson.size()>0)
               {
                  json.put("jump", arTabsetJumpJson);
               }
               if(arTabsetJson.size()>0)
               {
                  json.put("menu", arTabsetJson);
               }
               arJson.add(json);
            }
         }
      }
      
      // Unlike nav1head and nav1link, section and subject are left out entirely when absent
      // instead of being written as null.
      if(tabSet!=null && tabSet.getSection()!=null)
      {
         jsonRoot.put("section",writeTabLinkJSON(tabSet.getSection()));
      }
      if(tabSet!=null && tabSet.getSubject()!=null)
      {
         jsonRoot.put("subject",writeTabLinkJSON(tabSet.getSubject()));
      }
      
      jsonRoot.put("nav1head",tabSet!=null ? tabSet.getNav1head() : null);
      jsonRoot.put("nav1link", tabSet!=null ? tabSet.getNav1link() : null);
      jsonRoot.put("name",m_stTabId);
      jsonRoot.put("items",arJson);
      return jsonRoot.toString();
   }
   
   private JSONArray writeTabColLinkJSON(TabColumnElement[] arTabColElms)
   {
      JSONArray jsonArray = new JSONArray();
      
      // A null or empty array gives an empty result, so the caller then omits its key. Null
      // elements are skipped, as in a menu.
      if (arTabColElms!=null && arTabColElms.length>0)
      {
         for(int i = 0; i < arTabColElms.length; i++)
         {
            if (arTabColElms[i] == null) continue;
            jsonArray.add(writeTabColumnElementJSON(arTabColElms[i]));
         }
      }
      
      return jsonArray;
   }
   
   private JSONObject writeTabLinkJSON(TabLink tl)
   {
      JSONObject jsonObj =  new JSONObject();
      // Only the name is escaped for JavaScript, so a name with a single quote gets a backslash
      // before it, while href goes out as is.
      jsonObj.put("name", StringEscapeUtils.escapeJavaScript(tl.getName()));
      jsonObj.put("href", tl.getLink());
      return jsonObj;
   }
   
   private JSONObject writeTabColumnElementJSON(TabColumnElement tabColEl)
   {
      JSONObject jsonChild = new JSONObject();
      // Here "name" holds the translated text and "label" the raw title, the reverse of
      // writeTabColumnMenu.
      jsonChild.put("name", (NLSEngine
            .getString(tabColEl.getTitle()) != null) ? NLSEngine
            .getString(tabColEl.getTitle()) : tabColEl.getTitle());
      jsonChild.put("label", tabColEl.getTitle());
      jsonChild.put("href", tabColEl.getHref());
      jsonChild.put("nav1link", tabColEl.getNav1link());
      jsonChild.put("class", tabColEl.getType());
      return jsonChild;
   }
   
   public JSONObject writeTabColumnMenu(TabColumn tc)
   {
      JSONObject jsonObj =  new JSONObject();
      // "name" is the raw title and "label" the translation, falling back to the title when
      // NLSEngine returns null.
      jsonObj.put("name",tc.getTitle());
      jsonObj.put("label", (NLSEngine
            .getString(tc.getTitle()) != null) ? NLSEngine
            .getString(tc.getTitle()) : tc.getTitle());
      
      TabColumnElement[] arTabColElms = tc.getTabColumnElements();
      
      // "menuItem" is left out when there are no elements. An array made only of nulls still
      // yields an empty "menuItem" array, e.g. [null] gives [].
      if (arTabColElms!=null && arTabColElms.length>0)
      {
        JSONArray arJson = new JSONArray();
         for (int j = 0; j < arTabColElms.length; j++)
         {
            TabColumnElement tabColEl = arTabColElms[j];
            if (tabColEl != null)
            {
              arJson.add(writeTabColumnElementJSON(tabColEl));
            }
         }
         jsonObj.put("menuItem",arJson);
      }
      
      return jsonObj ;
   }
}
