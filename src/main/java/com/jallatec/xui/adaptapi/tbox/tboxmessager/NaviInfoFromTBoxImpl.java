/*
 * Mutable holder for a navigation message's id, title, sender, latitude and longitude, all kept as
 * strings, filled through setters and read through the interface getters.
 */
package com.jallatec.xui.adaptapi.tbox.tboxmessager;

public class NaviInfoFromTBoxImpl implements INaviInfoFromTBox {

   private String messageId ;
   private String messageTitle  ;
   private String messagelatitude ;
   private String messagelongitude ;
   private String messageSender ;

   /**
    * Every field starts as "N/A", so the getters return that placeholder rather than null until a
    * setter replaces it.
    */
   public NaviInfoFromTBoxImpl() {
      messageTitle = "N/A";
      messageId = "N/A";
      messagelatitude = "N/A";
      messagelongitude = "N/A";
      messageSender = "N/A";
   }

   @Override
   public String getSender() {
      return messageSender;
   }

   @Override
   public String getMessageTitle() {
      return messageTitle;
   }

   @Override
   public String getMessageId() {

      return messageId;
   }

   @Override
   public String getLat() {
      return messagelatitude;
   }

   @Override
   public String getLon() {
      return messagelongitude;
   }


   /**
    * Setters store the value as given, without checks; passing null makes the matching getter
    * return null.
    */
   public void setMessageId(String messageId) {
      this.messageId = messageId;
   }

   public void setMessageTitle(String messageTitle) {
      this.messageTitle = messageTitle;
   }

   public void setMessagelatitude(String messagelatitude) {
      this.messagelatitude = messagelatitude;
   }

   public void setMessagelongitude(String messagelongitude) {
      this.messagelongitude = messagelongitude;
   }

   public void setMessageSender(String messageSender) {
      this.messageSender = messageSender;
   }
}
